/*
 * Converts image request data into a form the image loader handles, where the constructor's kind
 * selects which conversion map applies. map returns null when the data does not fit that
 * conversion, and it casts data to the type its kind expects.
 */
package image.mapping

import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer
import imageloader.ImageUtils

class DataMapper(val kind: Int) {

    /**
     * Maps [data] into data the image loader knows how to handle (e.g., [Uri], [File]).
     *
     * @param data The data to map.
     * @param options The extra options for performing the request.
     * @return The mapped data, or null if this mapper does not handle it.
     */
    fun map(data: Any, options: Options): Any? {
        return when (kind) {
            // The buffer wraps the given array rather than copying it.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                if (!ImageUtils.isAssetUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme != "file") {
                                return File(uri.toString())
                            }
                            val filePath = uri.path
                            if (filePath != null) {
                                return File(filePath)
                            }
                        }
                    }
                }
                null
            }
            2 -> (data as HttpUrl).toString()
            3 -> {
                val resId = (data as Number).toInt()
                val context = options.context
                try {
                    // An id with no resource entry, or one that throws NotFoundException, maps to
                    // null instead of a resource URI.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        if (identifier == 0) {
                            throw IllegalStateException("Invalid android.resource URI: $uri")
                        }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                null
            }
            else -> Uri.parse(data as String)
        }
    }
}
