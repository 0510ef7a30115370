package navbar

import android.widget.ImageView

/**
 * The main navigation bar's background image view; the tab config's background image is shown in
 * it.
 */
class TabBackgroundView {
    var imageView: ImageView? = null
}
