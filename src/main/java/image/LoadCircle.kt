package image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view, cropped to a circle. */
fun ImageView.loadCircle(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}
