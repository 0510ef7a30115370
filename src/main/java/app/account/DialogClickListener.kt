/*
 * Handles button clicks for plain AlertDialogs, choosing the behaviour from the type code given at
 * construction. The confirm type finishes account deletion on the device: it dismisses the dialog,
 * deletes the stored AccountInfo rows for the current user, opens the login screen in a fresh task
 * and clears the cached user. Every other type just dismisses the dialog, except
 * TYPE_OPEN_SPEAKER, which hands the dialog and view to RoomLayoutInitActivity.
 */
package app.account

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui2.CommonUtils as UiCommonUtils
import app.ui2.CommonUtils as BindingCommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.config.UserCache
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.AccountInfo_
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

class DialogClickListener(
    private val dialog: AlertDialog,
    private val type: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            TYPE_CANCEL -> dialog.dismiss()
            TYPE_CONFIRM -> {
                dialog.dismiss()
                val uid = BindingCommonUtils.getCurrentUid()
                // Remove the stored account of the current user
                UiCommonUtils.boxStore.boxFor(AccountInfo::class.java)
                    .query()
                    .apply { equal(AccountInfo_.userId, uid.toLong()) }.build()
                    .remove()
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // so the back key cannot return to screens of the deleted account.
                ARouter.getInstance()
                    .build("/login/activity/login")
                    .withBoolean("nav_account", true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
                // The cache is cleared only after the uid has been read above, because the query
                // needs the current id.
                UserCache.clearCurrentUser()
            }
            TYPE_OPEN_SPEAKER -> RoomLayoutInitActivity.showGlobalSpeakerDialog2(dialog, v)
            TYPE_GO_TASK, TYPE_SCHEDULE_LIVE, TYPE_GO_LIVE -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val TYPE_CANCEL = 0
        const val TYPE_CONFIRM = 1
        const val TYPE_OPEN_SPEAKER = 2
        const val TYPE_GO_TASK = 3
        const val TYPE_GO_LIVE = 4
        const val TYPE_SCHEDULE_LIVE = 5
    }
}
