/*
 * Holds one finished image load as a value: the drawable and request it overrides from
 * ImageOutcome, plus where the data came from, the memory and disk cache keys, and two flags.
 * Equality and hashing cover all seven fields, so two results match only when every one of them
 * does.
 */
package app.imageresult

import android.graphics.drawable.Drawable
import app.datasource.DataSource
import coil.memory.MemoryCache

/**
 * Result of an image load, with the data source and the cache keys it used.
 */
class ImageResult(
    override val drawable: Drawable,
    override val request: ContentRepository,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageOutcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageResult) return false
        return drawable == other.drawable &&
                request == other.request &&
                dataSource == other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null key adds 0, so two results with null keys in the same places still hash alike.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
