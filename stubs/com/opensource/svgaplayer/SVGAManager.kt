// Stand-in for the SVGAPlayer fork's com.opensource.svgaplayer.SVGAManager, its cache manager (minified
// member names as called): j() empties the in-memory bitmap cache; h(context, urls) deletes the cached
// files of those URLs from the app's SVGA cache folder (com.solvirio.loopinglayout.library.SvgaCacheFolder).
package com.opensource.svgaplayer

import android.content.Context
import com.opensource.svgaplayer.cache.SVGABitmapCache
import com.solvirio.loopinglayout.library.SvgaCacheFolder

object SVGAManager {
    fun j() {
        SVGABitmapCache.memoryCache().evictAll()
    }

    @Suppress("UNUSED_PARAMETER")
    fun h(context: Context, urls: List<String>) {
        for (url in urls) {
            SvgaCacheFolder.cacheFile(SvgaCacheFolder.cacheKey(url)).delete()
        }
    }
}
