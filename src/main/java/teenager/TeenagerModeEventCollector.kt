/*
 * Reacts to teenager-mode events while the password screen collects them. Turning the mode on
 * shows a toast, opens TeenagerModeMainActivity and closes the password screen. A successful
 * verification closes the screen, with a mode-closed toast only when it was not an auth check. A
 * failed one clears the entry, shows a timed error and, if the event asks for it, an alert dialog.
 */
package teenager

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity
import app.ui.AlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.LogHolder
import app.ui2.ToastUtils

class TeenagerModeEventCollector(
    private val activity: TeenagerPwdActivity,
    private val startTime: Long,
    private val passwordState: MutableState<String>,
    private val toastState: MutableState<String>,
    private val errorState: MutableState<String>
) : FlowCollector<TeenagerModeEvent> {
    override suspend fun emit(value: TeenagerModeEvent) {
        when (value) {
            TeenagerModeStateSwitch -> {
                // 开启青少年模式
                ToastUtils.showToastResource(R.string.teenager_mode_open)
                LogHolder.logger.debug()
                activity.startActivity(
                    Intent(
                        activity,
                        TeenagerModeMainActivity::class.java
                    )
                )
                // Finishing after starting the main screen leaves the password screen out of the
                // way behind it.
                activity.finish()
            }

            is VerifyPasswordSuccess -> {
                if (!value.isCheckAuth) {
                    // 关闭青少年模式
                    ToastUtils.showToastText("青少年模式已关闭")
                }
                activity.finish()
            }

            is VerifyPasswordFail -> {
                // Clearing the entered password lets the user retry from an empty field.
                passwordState.value = ""
                TeenagerPwdActivity.showTimedMessage(
                    toastState,
                    errorState,
                    "输入密码有误",
                    startTime
                )
                // The dialog appears only when the failure event asks for it, on top of the timed
                // error text.
                if (value.showDialog) {
                    AlertDialogBuilder(activity).apply {
                        message = "您的监护密码错误，请重新尝试"
                        positiveText = "关闭"
                        positiveListener = null
                        create().show()
                    }
                }
            }
        }
    }
}
