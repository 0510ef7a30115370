// Stand-in for SVGAPlayer's com.opensource.svgaplayer.cache.SVGABitmapCache: an in-memory bitmap cache keyed by url and size.
package com.opensource.svgaplayer.cache

import android.graphics.Bitmap
import android.util.LruCache
import java.security.MessageDigest

object SVGABitmapCache {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 16 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    fun memoryCache(): LruCache<String, Bitmap> = cache

    /** A file-name-safe key: the MD5 of the url and the requested size. */
    fun cacheKey(url: String, reqWidth: Int, reqHeight: Int): String {
        val digest = MessageDigest.getInstance("MD5").digest("$url@${reqWidth}x$reqHeight".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
