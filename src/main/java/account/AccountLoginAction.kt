/*
 * Routes one callback from the account login activity, chosen by index, and casts its argument to
 * the type that branch expects, so an argument of the wrong type throws ClassCastException. Index
 * 0 opens the verify dialog on true, 1 deletes a saved account, 2 sets injected, 3 shows a message
 * dialog, 4 and 5 set the account and password text, and any other index submits a token login.
 */
package account

import org.greenrobot.eventbus.EventBus
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.ivp.common.bean.event.RemoveAccountEvent
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.sdk.R
import app.ui.AlertDialogBuilder

class AccountLoginAction(
    val activity: AccountLoginActivity,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(activity) {
            when (index) {
                0 -> if (p1 as Boolean) showVerifyDialog()
                1 -> {
                    val info = p1 as AccountInfo
                    // The account leaves the in-memory list and storage before RemoveAccountEvent
                    // is posted to subscribers.
                    snapshotList.remove(info)
                    AccountUtils.removeAccount(info)
                    EventBus.getDefault().post(RemoveAccountEvent(info))
                }

                2 -> injected = true
                3 -> AlertDialogBuilder(activity).apply {
                    message = p1 as String
                    setPositiveButton(R.string.imi_common_button_ok, null)
                }.create().show()

                4 -> accountState.value = p1 as String
                5 -> passwordState.value = p1 as String
                else -> loginViewModel.submitAccountLogin(loginToken = (p1 as AccountInfo).loginToken)
            }
        }
    }
}
