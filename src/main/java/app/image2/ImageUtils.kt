/*
 * Helpers for view backgrounds and drawables: list and item backgrounds chosen by a remote
 * per-type URL, copying and centre-crop wrapping of bitmaps, a per-channel color comparison, and
 * building a stretchable nine-patch from a plain bitmap. bindUserListBackground serves repeated
 * URLs from a small drawable cache, copying each cached drawable for the view. Otherwise it hands
 * a full-size bitmap load to the list background target.
 */
package app.image2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.cache.RemoteDefaults
import app.region.PackedRegion
import app.region.RegionSpan
import app.media3.PictureFileUtils.Companion.invertSegments
import background.BackgroundRequest as ListBackgroundTarget
import colors.ColorResolver
import carbon.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.welvidor.natives.ivp.sdk.R
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

object ImageUtils {
    /**
     * Holds up to 16 drawables keyed by URL; beyond that, the least recently used entry is
     * evicted.
     */
    @JvmField
    val drawableCache = LruCache<String, Drawable>(16)

    /**
     * Runs submitted tasks one at a time, in submission order, on a single thread.
     */
    @JvmField
    val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun bindUserListBackground(view: ImageView, bgType: Int) {
        val url = RemoteDefaults.defaults[bgType]
            ?.takeIf { it.isNotEmpty() }

        // A missing or empty URL for this type hides the view so it takes no space, and nothing is
        // loaded.
        if (url == null) {
            view.isGone = true
            return
        }

        view.isVisible = true
        // Tagged before the cache check, so the tag matches the URL on both the cached and the
        // loading path.
        view.setTag(R.id.user_list_bg_tag, url)

        val cached = drawableCache.get(url)
        if (cached != null) {
            // Each view gets its own copy, since one Drawable instance holds a single set of
            // bounds and callbacks.
            view.background = cached.copyDrawable(view.resources)
            return
        }

        // SIZE_ORIGINAL keeps the bitmap at its source size instead of the view's size.
        Glide.with(view)
            .asBitmap()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .load(url)
            .into(ListBackgroundTarget(view, url))
    }

    @JvmStatic
    fun applyItemBackground(backgroundType: Int, itemView: View) {
        val url = RemoteDefaults.defaults[backgroundType]
            ?.takeIf { it.isNotEmpty() }
        val hasRemoteBackground = url != null

        // With a remote background the item is transparent and square-cornered. Without one it
        // gets the dark secondary color and dialog_radius corners, and only a ConstraintLayout
        // item takes the radius.
        itemView.setBackgroundColor(
            if (hasRemoteBackground) {
                Color.TRANSPARENT
            } else {
                ColorResolver.resColor(R.color.room_dark_bg_secondary, itemView.context)
            },
        )

        val radius = if (hasRemoteBackground) {
            0f
        } else {
            itemView.resources.getDimension(R.dimen.dialog_radius)
        }
        (itemView as? ConstraintLayout)?.cornerRadius = radius
    }

    @JvmStatic
    fun toCenterCropDrawable(resources: Resources, bitmap: Bitmap): CenterCropDrawable {
        // The copy is ARGB_8888 and immutable, so the drawable does not share pixels with the
        // caller's bitmap.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        return CenterCropDrawable(resources, copy)
    }

    // Largest difference between the matching 8-bit channels of two packed colors
    @JvmStatic
    fun Int.maxChannelDifference(other: Int): Int = (0..24 step 8).maxOf { shift ->
        abs(((this shr shift) and 0xFF) - ((other shr shift) and 0xFF))
    }

    /**
     * A CenterCropDrawable gets a new wrapper over the same bitmap. Other drawables are copied
     * through their constant state, and one without a constant state is returned as the same
     * instance.
     */
    @JvmStatic
    fun Drawable.copyDrawable(resources: Resources): Drawable {
        (this as? CenterCropDrawable)?.let { drawable ->
            return CenterCropDrawable(resources, drawable.bitmap)
        }

        val copy = constantState?.newDrawable(resources) ?: return this
        return copy
    }

    // Scales the bitmap to the target height and makes it stretchable along the given pixel ranges
    @JvmStatic
    fun createNinePatch(
        resources: Resources,
        source: Bitmap,
        horizontalStretch: IntRange,
        verticalStretch: IntRange,
        targetHeight: Int,
    ): NinePatchDrawable {
        // For a 100x40 source and targetHeight 80 the scale is 2, giving a 200x80 bitmap; neither
        // side drops below 1.
        val scale = targetHeight.toFloat() / source.height
        val scaledWidth = (source.width * scale).roundToInt().coerceAtLeast(1)
        val scaledHeight = (source.height * scale).roundToInt().coerceAtLeast(1)
        val scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        Canvas(scaled).drawBitmap(source, null, Rect(0, 0, scaledWidth, scaledHeight), null)
        // Matching the screen density keeps the nine-patch from being rescaled again when drawn.
        scaled.density = resources.displayMetrics.densityDpi

        return PackedRegion().apply {
            // Each span covers the scaled range with an exclusive end. A horizontal range 10..19
            // at scale 2 becomes 20 to 40; the end is capped at the bitmap width and kept at least
            // one pixel past the start by the max.
            horizontalSpans = arrayListOf(
                RegionSpan(
                    (horizontalStretch.first * scale).roundToInt(),
                    ((horizontalStretch.last + 1) * scale).roundToInt().coerceAtMost(scaled.width).let {
                        max((horizontalStretch.first * scale).roundToInt() + 1, it)
                    },
                ),
            )
            verticalSpans = arrayListOf(
                RegionSpan(
                    (verticalStretch.first * scale).roundToInt(),
                    ((verticalStretch.last + 1) * scale).roundToInt().coerceAtMost(scaled.height).let {
                        max((verticalStretch.first * scale).roundToInt() + 1, it)
                    },
                ),
            )
            // An empty Rect gives the nine-patch zero padding.
            bounds = Rect()
            // ids holds one entry, set to 1, for each cell formed by the segments on both axes.
            ids = IntArray(invertSegments(scaled.width, horizontalSpans).size * invertSegments(scaled.height, verticalSpans).size) { 1 }
        }.let { layout ->
            NinePatchDrawable(resources, scaled, layout.toByteArray(), layout.bounds, null)
        }
    }
}
