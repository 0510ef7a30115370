package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.compose.animation.core.AnimationState
import app.animation.AnimatorRegistry
import carbon.beta.AppBarLayout
import carbon.beta.CollapsingToolbarLayout
import carbon.widget.Button
import carbon.widget.ConstraintLayout
import carbon.widget.CoordinatorLayout
import carbon.widget.DrawerLayout
import carbon.widget.EditText
import carbon.widget.FlowLayout
import carbon.widget.FrameLayout
import carbon.widget.GridLayout
import carbon.widget.ImageView
import carbon.widget.LinearLayout
import carbon.widget.MotionLayout
import carbon.widget.RecyclerView
import carbon.widget.RelativeLayout
import carbon.widget.TextView
import carbon.widget.Toolbar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Decompiled copies of library internals that the shrinker had merged into ViewAnimatorListener
 * (AppCompat's action-bar overlay, ObjectAnimator's auto-cancel, Compose's AnimationState, Carbon's
 * widgets, Material's text field, SmartRefreshLayout), moved out of it: the served libraries hold
 * their own, and nothing in the app constructs these kinds.
 */
class ViewAnimatorListenerLibraryCopies(val kind: Int, val target: Any) :
    AnimatorListenerAdapter() {
    /**
     * Kind 3 cancels competing animators; every other kind does nothing on start.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            3 -> {
                // Cancel earlier animators that animate the same properties of the same target.
                val animators = (target as ObjectAnimator)
                val registry = AnimatorRegistry.runningAnimators
                val count = registry.size
                var index = 0
                // The size is read once, so entries added to the registry while the loop runs are
                // not visited.
                while (index < count) {
                    // Entries whose referenced animator has already been collected are skipped.
                    val animator = registry[index++].get() ?: continue
                    val values = animator.values
                    val values2 = animators.values
                    // Candidates must share the same target instance and the same number of
                    // property values.
                    if (animator.target === animators.target && values2.size == values.size) {
                        var allMatch = true
                        var i = 0
                        val size = values2.size
                        // Property values are compared position by position, so the same
                        // properties in a different order do not match.
                        while (i < size) {
                            val pvh = values2[i]
                            val pvh2 = values[i]
                            // A value with no property name never matches, so animators that have
                            // one are never cancelled here.
                            if (pvh.propertyName == null || pvh.propertyName != pvh2.propertyName) {
                                allMatch = false
                                break
                            }
                            i++
                        }
                        if (allMatch) {
                            animator.cancel()
                        }
                    }
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> {
                // The same reset runs on cancel, so an interrupted animation does not leave the
                // fling flag set.
                val layout = target as ActionBarOverlayLayout
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
            }
            4 -> (target as AnimationState).finished = true
            5 -> {
                // Kinds 5 to 23 (except 12 and 19) remove this listener and clear the field on
                // both end and cancel, whichever comes first.
                animation.removeListener(this)
                (target as AppBarLayout).N = null
            }
            6 -> {
                animation.removeListener(this)
                (target as CollapsingToolbarLayout).r0 = null
            }
            7 -> {
                animation.removeListener(this)
                (target as Button).p = null
            }
            8 -> {
                animation.removeListener(this)
                (target as ConstraintLayout).r = null
            }
            9 -> {
                animation.removeListener(this)
                (target as CoordinatorLayout).J = null
            }
            10 -> {
                animation.removeListener(this)
                (target as DrawerLayout).y = null
            }
            11 -> {
                animation.removeListener(this)
                (target as EditText).G = null
            }
            // Kinds 12 and 19 keep the listener attached and have no cancel handling.
            12 -> (target as carbon.widget.j0_2).a()
            13 -> {
                animation.removeListener(this)
                (target as FlowLayout).u = null
            }
            14 -> {
                animation.removeListener(this)
                (target as FrameLayout).r = null
            }
            15 -> {
                animation.removeListener(this)
                (target as GridLayout).z = null
            }
            16 -> {
                animation.removeListener(this)
                (target as ImageView).p = null
            }
            17 -> {
                animation.removeListener(this)
                (target as LinearLayout).r = null
            }
            18 -> {
                animation.removeListener(this)
                (target as MotionLayout).v0 = null
            }
            19 -> carbon.widget.j1_2.a(target as carbon.widget.j1_2)
            20 -> {
                animation.removeListener(this)
                (target as RecyclerView).A = null
            }
            21 -> {
                animation.removeListener(this)
                (target as RelativeLayout).r = null
            }
            22 -> {
                animation.removeListener(this)
                (target as TextView).q = null
            }
            23 -> {
                animation.removeListener(this)
                (target as Toolbar).D0 = null
            }
            24 -> {
                val layout = target as com.google.android.material.textfield.j_2
                layout.p()
                layout.r.start()
            }
            29 -> {
                val layout2 = target as SmartRefreshLayout
                // This field is cleared before any state check, including on the early return.
                layout2.Z0 = null
                if (layout2.b == 0) {
                    val state = layout2.M0
                    val state2 = fq.b_2.None
                    // While b is 0 and the state is neither None nor flagged e or d, the layout
                    // moves to None and the vice-state sync is skipped.
                    if (state != state2 && !state.e && !state.d) {
                        layout2.v(state2)
                        return
                    }
                }
                val state3 = layout2.M0
                val state4 = layout2.N0
                // Otherwise the vice state is brought in line with M0 only when they differ.
                if (state3 != state4) {
                    layout2.setViceState(state3)
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    /**
     * Only kinds 1 and 5 to 23 (minus 12 and 19) react to cancel; the rest fall through to the
     * empty default.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1 -> {
                val layout = target as ActionBarOverlayLayout
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
            }
            5 -> {
                animation.removeListener(this)
                (target as AppBarLayout).N = null
            }
            6 -> {
                animation.removeListener(this)
                (target as CollapsingToolbarLayout).r0 = null
            }
            7 -> {
                animation.removeListener(this)
                (target as Button).p = null
            }
            8 -> {
                animation.removeListener(this)
                (target as ConstraintLayout).r = null
            }
            9 -> {
                animation.removeListener(this)
                (target as CoordinatorLayout).J = null
            }
            10 -> {
                animation.removeListener(this)
                (target as DrawerLayout).y = null
            }
            11 -> {
                animation.removeListener(this)
                (target as EditText).G = null
            }
            13 -> {
                animation.removeListener(this)
                (target as FlowLayout).u = null
            }
            14 -> {
                animation.removeListener(this)
                (target as FrameLayout).r = null
            }
            15 -> {
                animation.removeListener(this)
                (target as GridLayout).z = null
            }
            16 -> {
                animation.removeListener(this)
                (target as ImageView).p = null
            }
            17 -> {
                animation.removeListener(this)
                (target as LinearLayout).r = null
            }
            18 -> {
                animation.removeListener(this)
                (target as MotionLayout).v0 = null
            }
            20 -> {
                animation.removeListener(this)
                (target as RecyclerView).A = null
            }
            21 -> {
                animation.removeListener(this)
                (target as RelativeLayout).r = null
            }
            22 -> {
                animation.removeListener(this)
                (target as TextView).q = null
            }
            23 -> {
                animation.removeListener(this)
                (target as Toolbar).D0 = null
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
