/*
 * Click listener for the week-star user avatar that builds a StageUnlockTip on each click and
 * passes it to onThrottledClick, which decides whether it runs. Like StageUnlockTip, it picks its
 * action from the constructor's argument order and keeps that order when it builds the tip, so
 * action 1 here gives action 1 there.
 */
package app.base.hilt

import android.view.View
import com.welvidor.natives.ivp.common.util.runIfNotFastClick as onThrottledClick
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarUser

class UserClickListener : View.OnClickListener {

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

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val showPopup = StageUnlockTip(user, fragment)
                view.onThrottledClick(showPopup)
            }
            else -> {
                val showPopup = StageUnlockTip(fragment, user)
                view.onThrottledClick(showPopup)
            }
        }
    }

}
