/*
 * Shows what a tap on the week-star user's avatar means, chosen by which constructor ran. Under
 * action 1, a tap on the user's own avatar runs the fragment's stageTwoCallback, and a tap on
 * another user's avatar shows a waiting popup; action 0 always shows a popup naming who started
 * stage two.
 */
package app.base.hilt

import android.view.Gravity
import app.ui2.dp
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarUser

class StageUnlockTip : () -> Unit {

    /**
     * The two constructors differ only in argument order: (fragment, user) sets 0 and (user,
     * fragment) sets 1.
     */
    private val action: Int
    private val user: WeekStarUser
    private val fragment: WeekStarDetailFragment

    constructor(
        fragment: WeekStarDetailFragment,
        user: WeekStarUser
    ) {
        action = 0
        this.user = user
        this.fragment = fragment
    }

    constructor(
        user: WeekStarUser,
        fragment: WeekStarDetailFragment
    ) {
        action = 1
        this.user = user
        this.fragment = fragment
    }

    override fun invoke() {
        when (action) {
            1 -> {
                if (user.isSelf) {
                    // When the callback is null, a tap on the user's own avatar does nothing.
                    fragment.stageTwoCallback?.invoke()
                } else {
                    val userName = user.nickname
                    val message = "等待玩家${userName}开启二阶任务"
                    val popupWindow = fragment.createPopup(message)
                    // showAtLocation uses the avatar only for its window token, so the 60dp and
                    // 32dp offsets count from the window's top-end corner, not from the avatar.
                    popupWindow.showAtLocation(
                        fragment.binding!!.userAvatar,
                        Gravity.TOP or Gravity.END,
                        60.dp,
                        32.dp
                    )
                }
            }
            else -> {
                val userName = user.nickname
                val message = "由玩家${userName}开启"
                val popupWindow = fragment.createPopup(message)
                popupWindow.showAtLocation(
                    fragment.binding!!.userAvatar,
                    Gravity.TOP or Gravity.END,
                    60.dp,
                    32.dp
                )
            }
        }
    }

}
