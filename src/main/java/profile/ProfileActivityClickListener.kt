/*
 * Routes taps on the profile screen's header buttons to the view model or the activity, chosen by
 * the type given at construction. The last branch depends on whose profile is shown: on one's own
 * profile it builds a two-item bottom menu, and on another user's it shows the shield dialog with
 * the current shield state.
 */
package profile

import android.view.View
import app.chat6.DispatchListener
import app.menu.BadgeDetailBinding
import app.recharge.CallbackDispatcher
import app.ui.ShieldDialogFragment
import com.welvidor.natives.ivp.profile.ProfileActivity

class ProfileActivityClickListener(
    private val activity: ProfileActivity,
    private val type: Int,
) : View.OnClickListener {
    /**
     * The type picks the action: 0 opens a chat target, 1 follows the user, 2 closes the screen, and
     * any other value opens the self menu or the shield dialog.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.profileViewModel.publishImUser()
            }

            1 -> {
                activity.profileViewModel.followUser()
            }

            2 -> {
                activity.finish()
            }

            else -> {
                if (activity.isSelfProfile) {
                    val bottomMenu = BadgeDetailBinding(activity.context).apply {
                        addItem("修改照片墙")
                        addItem("取消")
                        listener = DispatchListener(11, activity)
                    }
                    bottomMenu.build().show()
                } else {
                    // With no profile loaded yet, shieldIM falls back to false, so the dialog
                    // starts in the unshielded state; the fragment is tagged with its class's
                    // simple name.
                    ShieldDialogFragment.newInstance(
                        isShield = activity.profileViewModel.profile.value?.shieldIM ?: false,
                        requestShieldCallback = ProfileUiCallback(activity, 2),
                        onDismiss = CallbackDispatcher(10, activity),
                    ).show(activity.supportFragmentManager, ShieldDialogFragment::class.java.simpleName)
                }
            }
        }
    }
}
