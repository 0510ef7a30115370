// Stand-in for SVGAPlayer's com.opensource.svgaplayer.bitmap.SVGABitmapUrlDecoder: fetches an image and decodes it near the requested size.
package com.opensource.svgaplayer.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

object SVGABitmapUrlDecoder {
    fun decode(url: URL, reqWidth: Int, reqHeight: Int): Bitmap? {
        val bytes = try {
            url.openStream().use { it.readBytes() }
        } catch (e: Exception) {
            return null
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val options = BitmapFactory.Options().apply {
            inSampleSize = SVGABitmapFileDecoder.sampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight)
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }
}
