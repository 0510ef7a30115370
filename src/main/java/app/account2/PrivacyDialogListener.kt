/*
 * Dialog button listener for the privacy settings screen. Kind 0 sets loading to true and starts
 * SaveWithLoadingAction in the view model's application scope. Any other kind unchecks the
 * withdraw privacy checkbox.
 */
package app.account2

import android.content.DialogInterface
import com.welvidor.natives.ivp.setting.PrivacySettingActivity
import kotlinx.coroutines.launch

class PrivacyDialogListener(
    private val receiver: PrivacySettingActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.kind) {
            0 -> {
                val viewModel = this.receiver.viewModel
                viewModel.loading.postValue(true)
                viewModel.applicationScope.launch { SaveWithLoadingAction(viewModel, true, true)() }
            }
            else -> {
                this.receiver.binding.withdrawPrivacyItem.checkBox.isChecked = false
            }
        }
    }
}
