package image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads the drawable [resId] (a still or animated image) into [view]. */
fun loadDrawable(context: Context, view: ImageView, @DrawableRes resId: Int) {
    Glide.with(context).load(resId).into(view)
}

/** Loads the image at [url] into this view. */
fun ImageView.loadImageEmotion(url: String?) {
    Glide.with(this).load(url).into(this)
}
