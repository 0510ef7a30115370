// Stand-in for SVGAPlayer's stream decode (not served): a zip effect is unpacked into the cache under its key and read from there; other data is not decoded (no renderer), the entity keeps only its key.
package svga

import app.core.ResourceHelper
import callbacks.ParseCallback
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DecodeFromStreamBlock(
    val inputStream: InputStream?,
    val helper: ResourceHelper,
    val cacheKey: String?,
    val config: DecodeConfig?,
    val callback: ParseCallback?,
    val alias: String?,
    val name: String?,
    val closeInput: Boolean,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bytes = inputStream!!.readBytes()
            if (ResourceHelper.isZipFile(helper, bytes)) {
                // An effect already unpacked under this key is read again, not unpacked twice.
                if (!File(SvgaCacheFolder.path + cacheKey + "/").isDirectory) {
                    ResourceHelper.unzip(helper, ByteArrayInputStream(bytes), cacheKey!!)
                }
                ResourceHelper.decodeFromCacheKey(helper, cacheKey, config, callback, alias, name)
            } else {
                helper.onParseComplete(VideoEntity(cacheKey, null), callback, name)
            }
        } catch (e: Exception) {
            helper.onParseError(e, callback, name)
        } finally {
            if (closeInput) {
                inputStream?.close()
            }
        }
    }
}
