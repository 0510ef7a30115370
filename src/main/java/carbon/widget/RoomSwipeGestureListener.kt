package carbon.widget

import android.view.GestureDetector
import android.view.MotionEvent
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import kotlin.math.abs

/**
 * The room root's swipe detector (kind 1, the only kind): a mostly horizontal scroll marks the
 * swipe and keeps its horizontal distance from the touch-down (positive to the right), which
 * RoomLayoutInitActivity.handleGestureTouch reads on ACTION_UP to hide or show the room's content.
 */
class RoomSwipeGestureListener(private val kind: Int, private val activity: RoomLayoutInitActivity) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e1 == null || abs(distanceX) <= abs(distanceY)) return false
        activity.gestureScrolling = true
        activity.gestureScrollDistanceX = (e2.x - e1.x).toInt()
        return false
    }
}
