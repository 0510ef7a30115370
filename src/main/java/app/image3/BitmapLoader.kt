/*
 * Loads a bitmap for a path and target size from three tiers in order: the in-memory cache of weak
 * references, a decoded file in SvgaCacheFolder, then a download run with a 30_000 ms timeout. All
 * tiers share one key, the MD5 of the path and both sizes. pendingDownloads stops a path from
 * being fetched twice at once, so a request that misses both caches while the same path is
 * downloading returns null at once.
 */
package app.image3

import android.graphics.Bitmap
import badge.downloadBitmap
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import com.solvirio.loopinglayout.library.AppUtils
import app.coroutine.flow.CoroutineLauncher
import bitmap.BitmapDecoder
import sp.LruCaches
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 异步的BitmapLoader, 加载中且没有结果的请求会立即返回null
 */
object BitmapLoader {
    // 正在下载的path
    private val pendingDownloads = ConcurrentLinkedQueue<String>()

    /**
     * 成功返回[Bitmap]
     * 失败或异常取消返回null
     */
    suspend fun loadBitmap(
        path: String,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap? {
        // 由path和尺寸生成缓存key
        val bitmapKey = AppUtils.md5("key:{path = $path width = $reqWidth height = $reqHeight}")
        val bitmapMemoryCache = LruCaches.instance.bitmapCaches
        // Entries are WeakReferences, so get() can yield null after garbage collection, and a
        // recycled bitmap is evicted and treated as a miss.
        var cachedBitmap = bitmapMemoryCache.get(bitmapKey)?.get()
        if (cachedBitmap != null && cachedBitmap.isRecycled) {
            bitmapMemoryCache.remove(bitmapKey)
            cachedBitmap = null
        }
        if (cachedBitmap != null) {
            return cachedBitmap
        }

        if (SvgaCacheFolder.path != "/") {
            val cacheDir = File(SvgaCacheFolder.path)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
        }
        val cacheFile = File(SvgaCacheFolder.path + bitmapKey)
        val cachedBitmap2 = if (cacheFile.exists()) {
            BitmapDecoder.k(cacheFile.toString(), reqWidth, reqHeight)
        } else null

        if (cachedBitmap2 != null) {
            bitmapMemoryCache.put(bitmapKey, WeakReference(cachedBitmap2))
            return cachedBitmap2
        }

        // pendingDownloads is keyed by path only, so a download at one size also blocks requests
        // for the same path at other sizes.
        if (pendingDownloads.contains(path)) return null

        pendingDownloads.add(path)
        // Removed once runWithTimeout finishes, whether it returns, throws or is cancelled.
        val resultBitmap = try {
            CoroutineLauncher.runWithTimeout(30_000L) {
                downloadBitmap(path, reqWidth, reqHeight, bitmapKey)
            }
        } finally {
            pendingDownloads.remove(path)
        }
        if (resultBitmap != null) {
            bitmapMemoryCache.put(bitmapKey, WeakReference(resultBitmap))
        }

        return resultBitmap
    }
}
