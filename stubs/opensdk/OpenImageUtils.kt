// Stand-in for the QQ open SDK's image helpers of its share flow: decode, bound check and scaled JPEG copy.
package opensdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object OpenImageUtils {
    /** The longest side a shared image keeps; a larger one is scaled down. */
    private const val MAX_SIDE = 10000

    @JvmStatic
    fun decode(path: String): Bitmap? = try {
        BitmapFactory.decodeFile(path)
    } catch (e: OutOfMemoryError) {
        null
    }

    /** Whether the image at path has a side longer than the share limit. */
    @JvmStatic
    fun isOutOfBound(path: String): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > MAX_SIDE || options.outHeight > MAX_SIDE
    }

    /** Writes bitmap, scaled to the limit, as dir/name in JPEG; the file's path, or null on failure. */
    @JvmStatic
    fun compress(bitmap: Bitmap, dir: String, name: String): String? = try {
        val side = maxOf(bitmap.width, bitmap.height)
        val scaled = if (side > MAX_SIDE) {
            val ratio = MAX_SIDE.toFloat() / side
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
        } else bitmap
        val folder = File(dir)
        folder.mkdirs()
        val file = File(folder, name)
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}
