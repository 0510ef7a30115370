package share

import android.graphics.Bitmap

/** Longest side of a share thumbnail; WeChat refuses thumbnails over 32 KB (150 px is a guess that stays under it). */
private const val THUMB_SIZE = 150

/** Scales [source] down, keeping its aspect ratio, so its longest side is at most THUMB_SIZE; a smaller bitmap is returned as is. */
fun scaleBitmap(source: Bitmap): Bitmap {
    val longest = maxOf(source.width, source.height)
    if (longest <= THUMB_SIZE) return source
    val scale = THUMB_SIZE.toFloat() / longest
    val width = maxOf(1, (source.width * scale).toInt())
    val height = maxOf(1, (source.height * scale).toInt())
    return Bitmap.createScaledBitmap(source, width, height, true)
}
