package app.bindings

import com.welvidor.natives.ivp.specialeffect.SpecialEffect
import com.welvidor.natives.ivp.specialeffect.SpecialEffectDownloadFileType
import com.welvidor.natives.ivp.specialeffect.buildMp4Path
import com.welvidor.natives.ivp.specialeffect.buildRemotePath
import com.welvidor.natives.ivp.specialeffect.getBaseUrl
import dagger.internal.Preconditions

/** Small helpers shared by the screens, the effect views and the DI component. */
object UiHelper {

    /** Hands [value] back; a provider that yields null throws, as a non-null @Provides must not. */
    @JvmStatic
    fun <T : Any> checkProvidesNotNull(value: T?): T = Preconditions.checkNotNullFromProvides<T>(value)

    /** The folder of [kind]'s effects on the static host, ending in "/". */
    @JvmStatic
    fun buildBaseMediaUrl(kind: SpecialEffect): String = kind.getBaseUrl()

    /** The url of the effect [id] of [kind] in [format]. */
    @JvmStatic
    fun buildMediaUrlWithSuffix(kind: SpecialEffect, id: Int, format: SpecialEffectDownloadFileType): String =
        checkNotNull(kind.buildRemotePath(id, format))

    @JvmStatic
    fun buildSvgaUrl(kind: SpecialEffect, id: Int): String =
        buildMediaUrlWithSuffix(kind, id, SpecialEffectDownloadFileType.SVGA)

    @JvmStatic
    fun buildMp4Url(kind: SpecialEffect, id: Int): String? = kind.buildMp4Path(id)

    /** The url of the mp4 that plays [kind]'s effect [id], or null when [kind] has none. */
    @JvmStatic
    fun getResourceUrl(kind: SpecialEffect, id: Int): String? = buildMp4Url(kind, id)

    /** False for the hop-by-hop headers of RFC 2616 13.5.1, true for every other (end-to-end) header. */
    @JvmStatic
    fun isEndToEnd(name: String): Boolean = HOP_BY_HOP.none { it.equals(name, ignoreCase = true) }

    /** The decimal text of [value], or "" for null. */
    @JvmStatic
    fun numberToStringOrEmpty(value: Any?): String = value?.toString() ?: ""

    /** [text] as a long, or 0 when it is null or no number. */
    @JvmStatic
    fun parseLongOrZero(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L

    private val HOP_BY_HOP = listOf(
        "Connection", "Keep-Alive", "Proxy-Authenticate", "Proxy-Authorization",
        "TE", "Trailers", "Transfer-Encoding", "Upgrade",
    )
}
