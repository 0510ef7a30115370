package profile

import android.view.View
import app.chat6.DispatchListener
import app.menu.BadgeDetailBinding
import app.recharge.CallbackDispatcher
import app.ui.ShieldDialogFragment
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.profile.ProfileActivity

class ProfileClickListener2(
    private val activity: ProfileActivity,
    private val type: Int,
) : View.OnClickListener {
    /**
     * The type picks the action: 0 opens a chat target, 1 reloads status, 2 closes the screen, and
     * any other value opens the self menu or the shield dialog.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val value = activity.profileViewModel.profileInfo.value
                // Before the profile loads, a tap does nothing.
                if (value != null) {
                    activity.profileViewModel.imUser.value = IMUser(
                        value.userId.toLong(),
                        value.userId.toString(),
                        value.richLevel,
                        value.nickname,
                        value.avatar,
                        value.avatarId,
                        value.vipLevel,
                        value.goodNum,
                        value.richLevel,
                        if (value.isHost) 1 else 0,
                    )
                }
            }

            1 -> {
                activity.profileViewModel.loadStatus()
            }

            2 -> {
                activity.finish()
            }

            else -> {
                // On their own profile, users get a two-item bottom menu. On other profiles, users
                // get the shield dialog instead.
                if (activity.isSelfProfile) {
                    val bottomMenu = BadgeDetailBinding(activity.context).apply {
                        addItem("修改照片墙")
                        addItem("取消")
                        listener = DispatchListener(11, activity)
                    }
                    bottomMenu.build().show()
                } else {
                    ShieldDialogFragment.newInstance(
                        isShield = activity.profileViewModel.profileInfo.value?.shieldIM ?: false,
                        requestShieldCallback = ProfileUiCallback(activity, 2),
                        onDismiss = CallbackDispatcher(10, activity),
                    ).show(activity.supportFragmentManager, ShieldDialogFragment::class.java.simpleName)
                }
            }
        }
    }
}
