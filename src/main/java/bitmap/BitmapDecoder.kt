/*
 * Decodes bitmaps with BitmapFactory from a source chosen by the instance's mode: 0 for a byte
 * array, 1 for a file path, and any other value for a URL fetched over HTTP. The companion holds
 * one decoder per mode. k uses the file decoder twice, first reading only the bounds and then
 * decoding with a power-of-two sample size.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection

/**
 * Decodes a bitmap from a byte array, a file path or a URL, depending on [mode].
 */
public class BitmapDecoder(val mode: Int) {
    public companion object {
        val BYTE_ARRAY = BitmapDecoder(0)
        val FILE = BitmapDecoder(1)
        val URL = BitmapDecoder(2)

        /** Decodes the file at [path], halving its size while both sides stay at or above the requested ones. */
        @JvmStatic
        fun k(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this pass fills outWidth and outHeight without decoding
            // any pixels.
            FILE.A(path, options)
            var sampleSize = 1
            // Example: a 4000x3000 file with a 1000x700 request gives 2 (2000x1500), then 4
            // (1000x750), then stops because 500 < 1000, so the bitmap decodes at 1000x750.
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            return FILE.A(path, options)
        }
    }

    /**
     * The argument's runtime type must match mode, or the cast throws ClassCastException.
     */
    fun A(bitmap: Any?, options: BitmapFactory.Options?): Bitmap? {
        return when (mode) {
            0 -> BitmapFactory.decodeByteArray(bitmap as ByteArray, 0, bitmap.size, options)
            1 -> BitmapFactory.decodeFile(bitmap as String, options)
            else -> {
                var b: Bitmap? = null
                val url = bitmap as java.net.URL
                // A connection that is not HTTP casts to null, and the method then returns null.
                val conn = url.openConnection() as? HttpURLConnection
                if (conn != null) {
                    try {
                        conn.connectTimeout = 30 * 1000
                        conn.readTimeout = 30 * 1000
                        conn.requestMethod = "GET"
                        conn.setRequestProperty("Connection", "close")
                        conn.connect()
                        // use closes the stream; any exception is printed and swallowed, leaving b
                        // null, and disconnect always runs.
                        b = conn.inputStream.use { input ->
                            BitmapFactory.decodeStream(input, null, options)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        conn.disconnect()
                    }
                }
                b
            }
        }
    }
}
