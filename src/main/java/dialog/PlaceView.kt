package dialog

import android.view.View

/** Moves the view so that its left edge sits at [left] in its parent. */
fun View.placeView(left: Float) {
    x = left
}
