// Stand-in for SVGAPlayer's cache decode (not served): an effect unpacked under its key (movie.binary or movie.spec) becomes an entity of that folder; a missing one is an error.
package decoding

import app.core.ResourceHelper
import callbacks.ParseCallback
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import svga.DecodeConfig
import svga.VideoEntity

class DecodeFromCacheBlock(
    val callback: ParseCallback?,
    val cacheKey: String?,
    val name: String?,
    val alias: String?,
    val completion: Continuation<*>?,
    val helper: ResourceHelper,
    val config: DecodeConfig?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val folder = File(SvgaCacheFolder.path + cacheKey + "/")
        if (File(folder, "movie.binary").isFile || File(folder, "movie.spec").isFile) {
            helper.onParseComplete(VideoEntity(cacheKey, folder), callback, name)
        } else {
            helper.onParseError(FileNotFoundException(folder.path), callback, name)
        }
    }
}
