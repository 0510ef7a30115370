package visuals

import android.graphics.drawable.Drawable

/** Told when a drawable that it waits for is ready (null when there is none). */
interface DrawableListener {
    fun onDrawableChanged(drawable: Drawable?)
}
