package background

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image2.ImageUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The Glide target of [ImageUtils.bindUserListBackground]: the loaded bitmap is turned into the
 * row background off the main thread (push runnable action 12), which caches it under [cacheKey]
 * and posts it back to [view] (action 13) while the view's tag still names that key.
 */
class BackgroundRequest(view: ImageView, val cacheKey: String) : CustomViewTarget<ImageView, Bitmap>(view) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        ImageUtils.executor.execute(io.rong.push.DeferredActionRunnable(12, this, resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) = Unit

    override fun onResourceCleared(placeholder: Drawable?) = Unit
}
