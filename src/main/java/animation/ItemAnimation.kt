package animation

import android.animation.Animator
import android.view.View

/** Builds the animator that slides a view into place. */
interface ItemAnimation {
    fun createSlideAnimator(view: View): Animator?
}
