// Stand-in for SVGAPlayer's com.opensource.svgaplayer.cache.SVGAFileCache: a folder of cached files named by key.
package com.opensource.svgaplayer.cache

import android.content.Context
import java.io.File

object SVGAFileCache {
    private var cacheDir: File = File(System.getProperty("java.io.tmpdir"), "svga")

    fun onCreate(context: Context) {
        cacheDir = File(context.cacheDir, "svga")
    }

    fun fileFor(cacheKey: String): File {
        if (!cacheDir.isDirectory) {
            cacheDir.mkdirs()
        }
        return File(cacheDir, cacheKey)
    }
}
