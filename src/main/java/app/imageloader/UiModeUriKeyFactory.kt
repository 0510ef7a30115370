/*
 * Builds image-cache keys from URIs so that day and night variants of a resource are cached
 * separately.
 */
package app.imageloader

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imageresult.CollectWoodRequest

class UiModeUriKeyFactory : CacheKeyFactory {
    override fun cacheKey(key: Any, request: CollectWoodRequest): String {
        // A key that is not a Uri throws ClassCastException.
        val uri = key as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Only the night bits are kept: a night configuration gives "uri-32", and a day
            // configuration gives "uri-16".
            uri.toString() + '-' + (request.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
