/*
 * Maps an action number to a settings click: open teenager mode, clear the cached user and go to
 * login, open recharge, or open the current user's profile behind a throttle. The secondary
 * constructor ignores its host and always uses action 9. Actions 0 and 10, and any unlisted
 * number, do nothing.
 */
package app.solsatix

import android.view.View
import app.config.UserCache
import app.ui2.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.mine.MineFragment as ClickHost

class SettingClickListener(private val action: Int) : View.OnClickListener {

    constructor(host: ClickHost) : this(9)

    private fun noOpClick(view: View) {
    }

    private fun emptyClick(view: View) {
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> Unit
            1 -> ARouter.getInstance().build("/app/activity/teenager_mode").navigation()
            // Actions 2 and 9 act only when SharedHelpers.M(view) returns false.
            2 -> if (!com.google.protobuf.SharedHelpers.M(view)) {
                UserCache.clearCurrentUser()
                ARouter.getInstance()
                    .build("/login/activity/login")
                    .withBoolean("nav_account", true)
                    .navigation()
            }
            // Action 3 clears the user without navigating anywhere.
            3 -> UserCache.clearCurrentUser()
            7 -> IvpCommonUtils.openRecharge()
            // The !! throws if the click delivers a null view.
            8 -> IvpCommonUtils.onThrottledClick(view!!) { IvpCommonUtils.openProfile(CommonUtils.getCurrentUid()) }
            9 -> if (!com.google.protobuf.SharedHelpers.M(view)) {
                UserCache.clearCurrentUser()
                IvpCommonUtils.openLogin(false)
            }
            10 -> Unit
            // Another version's actions are in SettingClickListenerUnused.
        }
    }
}
