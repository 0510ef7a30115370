/*
 * Handles a roller dialog button press, with type choosing the action. Type 0 dismisses the dialog
 * and, if the fragment's activity is a RoomLayoutInitActivity, calls its onRecharge. Any other
 * type dismisses it and runs lotteryAndRefresh on the fragment's view model.
 */
package app.roller

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import kotlinx.coroutines.launch

internal class RechargeDialogClickListener(
    val fragment: RollerGameFragment,
    private val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                dialog.dismiss()
                with(fragment) {
                    (activity as? RoomLayoutInitActivity)?.onRecharge(31, null)
                }
            }

            else -> {
                dialog.dismiss()
                val viewModel = fragment.viewModel
                // The draw runs in viewModelScope, so it continues after the dialog is gone and is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.lotteryAndRefresh()
                }
            }
        }
    }
}
