/*
 * Routes clicks from the host dialog's buttons, choosing the branch by the action number and
 * reading the target user's ids and audience info from the host fragment. Branches 0, 3 and the
 * default first refuse to act when the shown user is the session user and show a toast instead.
 * Otherwise they dismiss the host and post a UserActionEvent on the default EventBus, with 0, 1 or
 * 2 as its first argument. Branches 1 and 2 open another screen instead of posting an event.
 */
package app.ui

import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import com.welvidor.natives.ivp.sdk.R
import app.ui2.ToastUtils
import org.greenrobot.eventbus.EventBus
import app.room.adapter.SealDialogFragment

class ChatMenuClickListener(
    val host: LiveUserDialogFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> host.let {
                if (it.sessionId == it.userId) {
                    ToastUtils.showToast(R.string.imi_const_tip_sendgift_notself)
                } else {
                    it.let {
                        it.dismiss()
                        EventBus.getDefault().post(UserActionEvent(0,
                            it.audienceInfo))
                    }
                }
            }
            1 -> host.let {
                // Does nothing while no audience info is loaded, since the nickname extra is read
                // from it.
                host.audienceInfo?.let {
                    host.dismiss()
                    // The host is dismissed before navigation starts. The route receives
                    // car_list_type 1 plus the user's id and nickname.
                    val postcard: Postcard = ARouter.getInstance()
                        .build("/app/activity/garage_list")
                        .withInt("car_list_type", 1)
                        .withInt("userId", host.userId)
                    postcard.withString("nickname", host.audienceInfo!!.name).navigation()
                }
            }
            2 -> host.let {
                // Skipped for a mysteryMan host or missing audience info. The host is still
                // dismissed when no activity is attached to show the seal dialog.
                if (!host.mysteryMan && it.audienceInfo != null) {
                    host.activity?.let {
                        val userId = host.userId
                        val name = host.audienceInfo!!.name
                        val roomId = host.roomId
                        val sealId = host.sealId
                        val fragment = SealDialogFragment()
                        fragment.arguments = bundleOf(
                            "userId" to userId,
                            "seal_id" to sealId,
                            "roomId" to roomId,
                            "nickname" to name
                        )
                        // Shown on the activity's fragment manager rather than the host's, so it
                        // stays up after the host is dismissed on the next step.
                        fragment.show(it.supportFragmentManager, null)
                    }
                    host.dismiss()
                }
            }
            3 -> host.let {
                if (it.userId == it.sessionId) {
                    ToastUtils.showToast(R.string.imi_const_tip_nottakl_to_yourself)
                } else {
                    it.let {
                        it.dismiss()
                        EventBus.getDefault().post(UserActionEvent(1,
                            it.audienceInfo))
                    }
                }
            }
            else -> host.let {
                if (it.userId == it.sessionId) {
                    ToastUtils.showToast(R.string.imi_const_tip_nottakl_to_yourself)
                } else {
                    it.let {
                        it.dismiss()
                        EventBus.getDefault().post(UserActionEvent(2,
                            it.audienceInfo))
                    }
                }
            }
        }
    }
}
