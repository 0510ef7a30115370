/*
 * Runnable that carries one of two deferred visibility actions, chosen by which constructor built
 * it. Type 0 hands an activity, a flag and a LiveBroadcastView to
 * RoomLayoutInitActivity.onBroadcastViewVisibilityChanged. Type 1 attaches or detaches a binding's
 * frame delegate on a view. When visible, it adds the delegate to the view's pre-draw delegator,
 * creating and registering one if the tag is empty. When hidden, it removes the delegate through
 * FrameDelegates.
 */
package app.chatroom

import android.view.KeyEvent
import android.view.View
import androidx.metrics.performance.R
import app.binding.LoveMemberBinding
import app.metrics.FrameDelegates
import app.metrics.PreDrawDelegator
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView

class DeferredRoomTask : Runnable {
  /**
   * Either 0 or 1, set by the constructor; run casts $target and $holder to the types that match
   * it.
   */
  val `$type`: Int
  val `$target`: KeyEvent.Callback
  val `$isVisible`: Boolean
  val `$holder`: Any

  constructor(target: RoomLayoutInitActivity, isVisible: Boolean, holder: LiveBroadcastView) {
    `$type` = 0
    `$target` = target
    `$isVisible` = isVisible
    `$holder` = holder
  }

  constructor(isVisible: Boolean, target: View, holder: LoveMemberBinding) {
    `$type` = 1
    `$isVisible` = isVisible
    `$target` = target
    `$holder` = holder
  }

  override fun run() {
    when(`$type`) {
      0 -> RoomLayoutInitActivity.onBroadcastViewVisibilityChanged(`$target` as RoomLayoutInitActivity,
          `$isVisible`, `$holder` as LiveBroadcastView)
      else -> {
        val view = `$target` as View
        val binding = `$holder` as LoveMemberBinding
        if (`$isVisible`) {
          val choreographer = binding.choreographer
          val delegate = binding.frameDelegate
          // One pre-draw delegator is shared per view and stored in its tag
          val delegator = view.getTag(R.id.metricsDelegator) as PreDrawDelegator?
          if (delegator == null) {
            val listener = PreDrawDelegator(view, choreographer, arrayListOf(delegate))
            view.viewTreeObserver.addOnPreDrawListener(listener)
            view.setTag(R.id.metricsDelegator, listener)
          } else {
            // Adds while holding the delegator's lock, so the shared delegate list is not changed
            // during other code that locks the same object.
            synchronized(delegator) {
              delegator.delegates.add(delegate)
            }
          }
        } else {
          FrameDelegates.removeFrameDelegate(view, binding.frameDelegate)
        }
      }
    }
  }
}
