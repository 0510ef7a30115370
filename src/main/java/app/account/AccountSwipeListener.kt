package app.account

import android.view.MotionEvent
import android.view.View
import com.welvidor.ivp.core.base.BaseStateMarker
import com.welvidor.natives.ivp.account.AccountManagerActivity

class AccountSwipeListener(val activity: AccountManagerActivity) : BaseStateMarker {
    var startX = 0f

    /**
     * In edit mode, a leftward move
     * of more than 50 px from the down point calls updateDeleteStatus. This repeats on every
     * further move event.
     */
    override fun onPageSwipe(v: View, event: MotionEvent, index: Int) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                if (startX - moveX > 50f && activity.editMode) {
                    activity.updateDeleteStatus(index, false)
                }
            }
        }
    }
}
