package icons

import android.graphics.drawable.Drawable

/** Shows an icon: takes its state, and wraps a loaded drawable the way it draws icons. */
interface IconHolder {
    fun setIcon(state: IconState)

    fun wrapDrawable(drawable: Drawable): Drawable
}
