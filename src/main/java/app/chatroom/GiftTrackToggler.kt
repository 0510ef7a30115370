package app.chatroom

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.chatroom3.RequestResultHandler
import util.AppUtils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import kotlinx.coroutines.launch

/**
 * Hides the gift track view if it is visible; otherwise toggles the host badges,
 * requesting host data before showing them.
 */
class GiftTrackToggler(val activity: RoomLayoutInitActivity) {

    fun toggleGiftTrack() {
        val view = activity.giftTrackView
        // A visible gift track is only hidden. The badges are left as they are.
        if (view.visibility == View.VISIBLE) {
            activity.giftTrackView.visibility = View.GONE
        } else {
            if (!activity.hostBadgesVisible()) {
                activity.apply {
                    mRoomViewModel.run {
                        val request = AppUtils.buildEmceeRequest(CommonUtils.getCurrentUid(), mHostId)
                        // launch returns at once, so the badges are shown before the host data
                        // arrives.
                        viewModelScope.launch { RequestResultHandler(mHostId, request, mRoomViewModel)() }
                    }
                }
                activity.showHostBadges()
            } else {
                activity.hideHostBadges()
            }
        }
    }
}
