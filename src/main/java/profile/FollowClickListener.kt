/*
 * Handles taps on the fans and following counts of a profile: a type of 0 targets fans, and any
 * other value targets followed users. When the matching count in the profile info is zero it only
 * shows a toast. Otherwise it starts the follow list screen for that user, passing the user id and
 * a list type of 0 or 1.
 */
package profile

import android.content.Intent
import android.view.View
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.sdk.R

class FollowClickListener(
    private val activity: ProfileActivity,
    private val info: ProfileInfo,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                if (info.fansNum == 0) {
                    ToastUtils.showToastResource(R.string.imi_toast_profile_none_fans)
                } else {
                    val context = activity.context
                    val intent = Intent(context, IvpFollowActivity::class.java)
                    intent.putExtra("targetId", info.userId)
                    intent.putExtra("type", 0)
                    context.startActivity(intent)
                }
            }

            else -> {
                // Any type other than 0 lands here, so 1 and every other value show the followed
                // list.
                if (info.focusNum == 0) {
                    ToastUtils.showToastResource(R.string.imi_toast_profile_none_followed)
                } else {
                    val context = activity.context
                    val intent = Intent(context, IvpFollowActivity::class.java)
                    intent.putExtra("targetId", info.userId)
                    intent.putExtra("type", 1)
                    context.startActivity(intent)
                }
            }
        }
    }
}
