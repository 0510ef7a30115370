// Stand-in for SVGAPlayer's completion post (not served): hands the decoded entity to the caller on the thread that runs it.
package svga

import callbacks.ParseCallback

/** [kind] tells which path posted it (1: an entity with a cache key, 0: one without); both deliver alike. */
class CompletionTask(val callback: ParseCallback?, val entity: VideoEntity, val kind: Int) : Runnable {
    override fun run() {
        callback?.onComplete(entity)
    }
}
