package sp

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

/**
 * Process-wide in-memory caches. [bitmapCaches] maps a BitmapLoader key to a weakly held bitmap,
 * so a collected bitmap reads as a miss; it keeps the 32 most recently used keys.
 */
class LruCaches private constructor() {

    val bitmapCaches = LruCache<String, WeakReference<Bitmap>>(32)

    companion object {
        @JvmStatic
        val instance: LruCaches by lazy { LruCaches() }
    }
}
