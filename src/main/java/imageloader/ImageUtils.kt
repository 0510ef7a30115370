package imageloader

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import app.graphics.BitmapConfigs
import java.io.Closeable

object ImageUtils {
    /**
     * API 26 and later accept a second config from BitmapConfigs; older versions support ARGB_8888
     * only.
     */
    val SUPPORTED_CONFIGS =
        if (Build.VERSION.SDK_INT >= 26) {
            arrayOf(Bitmap.Config.ARGB_8888, BitmapConfigs.transformConfig())
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
    val DEFAULT_CONFIG =
        if (Build.VERSION.SDK_INT >= 26) {
            BitmapConfigs.defaultConfig()
        } else {
            Bitmap.Config.ARGB_8888
        }
    val headerNames = hv.u_2(ArrayList<String>(20).toTypedArray())

    /**
     * Runtime exceptions from close() still propagate; only checked exceptions are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    fun getMimeType(
        mimeTypeMap: MimeTypeMap,
        url: String?,
    ): String? =
        if (url != null && !eu.j_2.a0(url)) {
            val path = eu.j_2.t0(eu.j_2.t0(url, '#'), '?')
            mimeTypeMap.getMimeTypeFromExtension(eu.j_2.p0(eu.j_2.p0(path, path, '/'), "", '.'))
        } else {
            null
        }

    /**
     * A null scheme gives false, and the scheme comparison is case-sensitive.
     */
    fun isAssetUri(uri: Uri): Boolean =
        uri.scheme.equals(ContentResolver.SCHEME_FILE) &&
            jt.p_2.A0(uri.pathSegments) ==
            "android_asset"

    fun resolveDimension(
        constraint: oa.a_2,
        scale: t9.g_2,
    ): Int =
        if (constraint is t9.a_2) {
            (constraint as t9.a_2).g
        } else {
            // With no pixel size, ordinal 1 maps to Int.MAX_VALUE and ordinal 0 to Int.MIN_VALUE;
            // any other ordinal throws.
            when (scale.ordinal) {
                1 -> Int.MAX_VALUE
                0 -> Int.MIN_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
}
