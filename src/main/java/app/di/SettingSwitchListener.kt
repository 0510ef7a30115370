/*
 * Handles the settings screen's switch changes in one CompoundButton listener whose caseId picks
 * which switch it serves. Cases 0 to 2 and the fallback pass the new isChecked state to a
 * coroutine launched on uiPrivacyViewModel's viewModelScope. Case 3 instead stores the state in
 * shared preferences, and it and the fallback also set their row's checkbox directly.
 */
package app.di

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.account2.ToggleSettingAction
import app.account2.ToggleSwitchSuspend
import app.account2.TogglePushSuspend
import app.ui2.SharedPrefs
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.widget.CommonItem
import kotlinx.coroutines.launch

class SettingSwitchListener(private val activity: IvpSettingActivity, private val caseId: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (caseId) {
            0 -> {
                val vm = activity.uiPrivacyViewModel
                vm.viewModelScope.launch(block = TogglePushSuspend(1, null, vm, isChecked))
            }
            1 -> {
                val vm = activity.uiPrivacyViewModel
                // Case 1 passes 1 when switched on. Case 2 is the other way round and passes 1
                // only when switched off.
                val action = if (isChecked) 1 else 0
                vm.viewModelScope.launch(block = ToggleSwitchSuspend(action, null, vm, isChecked))
            }
            2 -> {
                val vm = activity.uiPrivacyViewModel
                vm.viewModelScope.launch(block = ToggleSettingAction(if (!isChecked) 1 else 0, null, vm, isChecked))
            }
            3 -> {
                (activity.binding.item8 as CommonItem).checkBox.isChecked = isChecked
                // Only the local preference under "custom_notification" holds this setting; no
                // view model is involved.
                SharedPrefs.getPrefs("").putBoolean("custom_notification", isChecked)
            }
            else -> {
                (activity.binding.contentFrame as CommonItem).checkBox.isChecked = isChecked
                val vm = activity.uiPrivacyViewModel
                // The first argument is 0 here and 1 in case 0, so the two push switches share one
                // suspend type.
                vm.viewModelScope.launch(block = TogglePushSuspend(0, null, vm, isChecked))
            }
        }
    }
}
