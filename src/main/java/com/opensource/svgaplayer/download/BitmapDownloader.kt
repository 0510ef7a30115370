/*
 * Fetches a bitmap for a url at a requested size, trying the in-memory cache, then a PNG file on
 * disk stored under the same key, then the network. A network result is written to disk inside the
 * download and added to memory afterwards, so later calls find it in a cache. pendingUrls marks
 * urls that are downloading, so a second caller for the same url gets null instead of starting
 * another download.
 */
package com.opensource.svgaplayer.download

import android.graphics.Bitmap
import com.opensource.svgaplayer.bitmap.SVGABitmapFileDecoder
import com.opensource.svgaplayer.bitmap.SVGABitmapUrlDecoder
import com.opensource.svgaplayer.cache.SVGABitmapCache
import com.opensource.svgaplayer.cache.SVGAFileCache
import com.opensource.svgaplayer.utils.log.LogUtils
import java.io.FileOutputStream
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withTimeout

internal object BitmapDownloader {

    private val pendingUrls = ConcurrentLinkedQueue<String>()

    private fun saveBitmap(cacheKey: String, bitmap: Bitmap) {
        val file = SVGAFileCache.fileFor(cacheKey)
        if (!file.exists()) {
            file.createNewFile()
        }
        FileOutputStream(file).use {
            // PNG is lossless, so the quality value of 100 has no effect, and the file holds the
            // bitmap already decoded at the requested size.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun decodeCachedBitmap(cacheKey: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val file = SVGAFileCache.fileFor(cacheKey)
        return if (file.exists()) {
            SVGABitmapFileDecoder.decode(file.toString(), reqWidth, reqHeight)
        } else null
    }

    suspend fun downloadBitmap(url: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        // The same key is used for both the memory lookup and the disk file name.
        val cacheKey = SVGABitmapCache.cacheKey(url, reqWidth, reqHeight)

        SVGABitmapCache.memoryCache().get(cacheKey)?.let {
            return it
        }
        // decode from file.
        decodeCachedBitmap(cacheKey, reqWidth, reqHeight)?.let {
            SVGABitmapCache.memoryCache().put(cacheKey, it)
            return it
        }

        // a download of this url is already in progress
        if (pendingUrls.contains(url)) {
            // This returns at once with null and does not wait for the other download, even if
            // that download later succeeds.
            return null
        }
        LogUtils.log("BitmapDownloader","downloadBitmap url = $url, reqWidth = $reqWidth, reqHeight = $reqHeight")
        pendingUrls.add(url)
        // decode from network async.
        val bitmap = try { withTimeout(30000L) {
            suspendCoroutine {continuation->
                var curUrl = url
                try {
                    // The url is percent-decoded first. If decoding throws, the raw url is used
                    // unchanged.
                    curUrl = URLDecoder.decode(curUrl, "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val result = try {
                    URL(curUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A malformed url gives null instead of throwing, so the call returns null and
                    // nothing is cached.
                    null
                }

                val bitmap = if (result != null) SVGABitmapUrlDecoder.decode(result, reqWidth, reqHeight) else null

                bitmap?.let {
                    saveBitmap(cacheKey, it)
                }
                continuation.resume(bitmap)
            }
        } } finally {
            // Removing the url on success, null, timeout or exception lets a later call retry the
            // download.
            pendingUrls.remove(url)
        }
        LogUtils.log("BitmapDownloader","downloadBitmap bitmap = $bitmap")
        bitmap?.also {
            SVGABitmapCache.memoryCache().put(cacheKey, it)
        }
        return bitmap
    }

}
