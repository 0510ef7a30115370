// Stand-in for SVGAPlayer's video entity (not served): a decoded effect known by its cache key and the folder it was unpacked to; no frames are drawn.
package svga

import java.io.File

class VideoEntity(val cacheKey: String?, val folder: File?) {

    /** Runs [ready] once the entity's images are loaded; the stand-in has none to load. */
    fun load(ready: Runnable) {
        ready.run()
    }
}
