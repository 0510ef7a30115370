package app.image2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui2.LogHolder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The target of [ImageLoader.loadGifUrl]: shows the decoded GIF in the view and starts it; a
 * failed load leaves the view cleared.
 */
class GifLoadCallback(imageView: ImageView, private val url: String) :
    CustomViewTarget<ImageView, GifDrawable>(imageView) {

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        view.setImageDrawable(resource)
        resource.start()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        LogHolder.w(url)
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
