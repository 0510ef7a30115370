/*
 * Writes a checkbox's new checked state into the fragment's view model: type 0 sets enabledState
 * and shows a toast for the new gift effect setting, and any other type sets disabledState with no
 * toast.
 */
package app.solsatix

import android.widget.CompoundButton
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.sdk.R

class GiftEffectCheckedListener(fragment: LiveSettingFragment, val type: Int) : CompoundButton.OnCheckedChangeListener {
    val fragment : LiveSettingFragment = fragment

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                fragment.getViewModel().enabledState.value = isChecked
                // Unchecking shows the shield message and checking shows the show message, once
                // per change event.
                if (!isChecked) {
                    ToastUtils.showToastResource(R.string.imi_chatroom_shield_gift_effect)
                } else {
                    ToastUtils.showToastResource(R.string.imi_chatroom_show_gift_effect)
                }
            }
            else -> fragment.getViewModel().disabledState.value = isChecked
        }
    }
}
