/*
 * Handles key events for several dialogs, picking its behaviour from the action number and casting
 * the owner to the type each branch needs. Actions 0 to 2 respond only to the Back key's up event,
 * and any other action responds to Enter.
 */
package app.ui

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.common.pay.RechargeView
import app.ui2.AppLog
import app.chat4.ConversationFragment
import billing.NewUserPackClosed
import app.chatroom3.LiveRoomViewModel
import app.recharge.BaseRechargeDialogFragment

class BackKeyListener(
    val owner: DialogFragment,
    val action: Int
) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return when (action) {
            0 -> owner.let {
                // Returning true consumes the event, so the dialog's own Back handling does not
                // run. The down event and all other keys fall through with false.
                if (i != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
                    false
                } else {
                    AppLog.logger.log()
                    (it as NewUserPackDialog).viewModel
                        .handleEvent(NewUserPackClosed)
                    true
                }
            }
            1 -> owner.let {
                if (i != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
                    false
                } else {
                    AppLog.logger.log()
                    (it as NewUserPackSuccessDialog).closeDialog()
                    true
                }
            }
            2 -> owner.let {
                if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    it as ConversationFragment
                    // Returns whatever the input view's handleBack reports, so whether Back is
                    // consumed depends on that view.
                    it.binding!!.imInput.handleBack()
                } else false
            }
            else -> owner.let {
                AppLog.logger.log()
                // This branch logs every key event before checking the key. It checks no event
                // action, so one Enter press emits once for its down event and once for its up
                // event.
                if (i != KeyEvent.KEYCODE_ENTER) false else {
                    ((it as BaseRechargeDialogFragment).binding!!.rechargeView as RechargeView)
                        .events
                        .tryEmit(KeyEvent.KEYCODE_ENTER)
                    true
                }
            }
        }
    }
}
