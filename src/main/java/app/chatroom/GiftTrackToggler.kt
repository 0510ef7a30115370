package app.chatroom

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import com.umeng.analytics.MobclickAgent
import com.welvidor.natives.ivp.common.util.ButtonUtil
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

    /** The host's avatar, nick or id: opens the host's user card, ignoring repeated clicks. */
    fun reqAnchorInfo() {
        if (!ButtonUtil.isFastClickById(activity.mLiveHostView.id)) {
            activity.showUserDialogFragment(activity.mHostId, true)
        }
    }

    /** The follow button: records the follow event, then follows the host. */
    fun addFollow() {
        MobclickAgent.onEvent(activity, "content_follow_button")
        activity.onFollow()
    }

    /** The host's love badge opens the love (ElviRen) dialog; [flag] (false from the host view) does not change it. */
    fun doParadeLove(@Suppress("UNUSED_PARAMETER") flag: Boolean) {
        activity.showElviRenDialogFragment()
    }
}
