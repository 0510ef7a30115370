/*
 * Animator callbacks that branch on a type code. Type 0 treats the target as an SVGAImageView and
 * acts on start, end, cancel and repeat. Any other type treats the target as an AnimatorHolder,
 * and only the end event does anything for it. The target is cast again on each event, so a type
 * that does not match its target throws ClassCastException at the first callback that casts.
 */
package app.render

import android.animation.Animator
import android.util.Log
import animation.AnimatorHolder
import com.opensource.svgaplayer.SVGAImageView

class SvgaAnimatorListener(val type: Int, val target: Any) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> {
                val imageView = target as SVGAImageView
                imageView.p = null
                imageView.b = true
            }
            else -> {
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val imageView = target as SVGAImageView
                SVGAImageView.b(imageView)
            }
            else -> {
                val holder = target as AnimatorHolder
                // The reference is cleared only while it still points at this animator, so a late
                // end from an animator that was already replaced leaves its successor in place.
                if (holder.currentAnimator == animation) {
                    holder.currentAnimator = null
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            0 -> {
                val imageView = target as SVGAImageView
                Log.d(imageView.a, "onAnimationCancel: ")
                imageView.b = false
            }
            else -> {
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            0 -> {
                val imageView = target as SVGAImageView
                imageView.getCallback()
            }
            else -> {
            }
        }
    }
}
