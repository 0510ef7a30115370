/*
 * Dispatches a dialog's confirm click by action: 0 re-applies a limit value through
 * SendGiftValueLimitDialog's view model, and any other action buys a car with value through
 * CarListFragment's view model. The fragment must match the action, or the cast throws
 * ClassCastException.
 */
package app.solsatix

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.car.CarListFragment
import app.car.buyCar
import kotlinx.coroutines.launch

class ConfirmClickListener(
    private val value: Int,
    private val action: Int,
    private val fragment: Fragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val limitDialog = fragment as SendGiftValueLimitDialog
                dialog.dismiss()
                // Passing true skips the daily-limit confirmation branch in selectRoomType, so the
                // command is sent.
                limitDialog.viewModel.selectRoomType(
                    type = limitDialog.type,
                    value = value,
                    selectFromDialog = true,
                )
            }
            else -> {
                val viewModel = (fragment as CarListFragment).viewModel
                viewModel.viewModelScope.launch {
                    viewModel.buyCar(value)
                }
                dialog.dismiss()
            }
        }
    }
}
