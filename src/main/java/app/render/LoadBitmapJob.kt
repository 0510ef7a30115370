/*
 * Fetches a bitmap at the requested size, then stores it in the cache under the key, clears that
 * key's loading mark and fires the cache's onChanged callback.
 */
package app.render

import app.image3.BitmapLoader

class LoadBitmapJob(
    val url: String,
    val width: Int,
    val height: Int,
    val cache : TextLayoutCache,
    val key: String,
) {
    suspend operator fun invoke() {
        // A null bitmap skips every step below, so the key stays in the loading map.
        BitmapLoader.loadBitmap(url, width, height)?.let { bitmap ->
            // A non-null entry here is rejected as an invalid cast.
            if (cache.images[key] != null) throw ClassCastException()
            cache.bitmaps[key] = bitmap
            cache.loading.remove(key)
            cache.onChanged()
        }
    }
}
