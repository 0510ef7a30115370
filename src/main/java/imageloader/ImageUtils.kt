/*
 * Small helpers for image loading: bitmap configs chosen by SDK level, closing that swallows
 * checked failures, MIME lookup from a URL's extension, file-asset URI detection and turning a
 * size constraint into pixels.
 */
package imageloader

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import coil.size.Dimension
import coil.size.Scale
import okhttp3.Headers
import java.io.Closeable

object ImageUtils {
    val SUPPORTED_CONFIGS =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
    val DEFAULT_CONFIG =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap.Config.HARDWARE
        } else {
            Bitmap.Config.ARGB_8888
        }
    val headerNames = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

    /**
     * RuntimeExceptions from close still propagate; only checked exceptions are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    fun getMimeType(
        mimeTypeMap: MimeTypeMap,
        url: String?,
    ): String? =
        if (url != null && !url.isBlank()) {
            // Fragment and query are cut first, then the text after the last dot of the last
            // segment is looked up, so "img/photo.png?w=1#top" gives "png"; a name without a dot
            // looks up an empty extension.
            val path = url.substringBeforeLast('#').substringBeforeLast('?')
            mimeTypeMap.getMimeTypeFromExtension(path.substringAfterLast('/').substringAfterLast('.', ""))
        } else {
            null
        }

    /**
     * True only for file-scheme URIs whose first path segment is android_asset.
     */
    fun isAssetUri(uri: Uri): Boolean =
        uri.scheme.equals(ContentResolver.SCHEME_FILE) &&
            uri.pathSegments.firstOrNull() ==
            "android_asset"

    fun resolveDimension(
        constraint: Dimension,
        scale: Scale,
    ): Int =
        if (constraint is Dimension.Pixels) {
            constraint.px
        } else {
            // Non-pixel constraints map by the scale's ordinal: 1 gives Int.MAX_VALUE and 0 gives
            // Int.MIN_VALUE.
            when (scale.ordinal) {
                1 -> Int.MAX_VALUE
                0 -> Int.MIN_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
}
