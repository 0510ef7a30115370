// Stand-in for SVGAPlayer's cache-hit path (not served): once a cached entity is ready, its completion is posted to the parser's main-thread handler.
package svga

import android.os.Handler
import app.core.ResourceHelper
import callbacks.ParseCallback

class EntityReadyTask(
    val helper: ResourceHelper,
    val entity: VideoEntity,
    val callback: ParseCallback?,
    val alias: String?,
    val kind: Int
) : Runnable {
    override fun run() {
        (helper.resources as Handler).post(CompletionTask(callback, entity, kind))
    }
}
