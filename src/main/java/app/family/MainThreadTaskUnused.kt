@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.family

import android.view.ViewGroup
import android.widget.ImageView
import app.ui2.LogHolder
import app.mainhost.BaseLiveSelectFragment
import app.fire.FireMissionFragment
import state.DisplayState
import viewutil.RemovableView

/**
 * Another version's types 10 (a removable view), 12 (a live list's pending state) and 19 (a
 * fire mission icon's offsets) of MainThreadTask, moved out of it: nothing in the app constructs them.
 */
class MainThreadTaskUnused(
    val type: Int,
    val target: Any,
) : Runnable {

    @Suppress("LongMethod")
    override fun run() {
        // type decides which class target is cast to; a mismatched pair throws ClassCastException
        // at the cast.
        when (type) {
            10 -> {
                target as RemovableView
                val view = target.view
                // A view with no parent, or a non-ViewGroup parent, is left as is.
                if (view.parent is ViewGroup) {
                    (view.parent as ViewGroup).removeView(view)
                }
            }
            12 -> {
                target as BaseLiveSelectFragment
                // Already loaded shows the loading animation; otherwise the state is only set to
                // pending.
                if (target.hasLoaded) {
                    LogHolder.logger.debug()
                    target.startLoadingAnimation()
                } else {
                    target.getHelper().stateHolder.update(DisplayState.PENDING)
                }
            }
            19 -> {
                target as FireMissionFragment
                val imageView = (target.binding!!.icon as ImageView)
                target.scrollOffset = imageView.x
                target.scrollStep = imageView.y
            }
        }
    }

}
