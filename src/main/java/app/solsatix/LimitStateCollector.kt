/*
 * Collects several flows from LiveSettingFragment and applies each emitted value to its panel,
 * with type choosing how the value is cast and which views it drives. Types 0 and 1 sync the two
 * gift effect checkboxes and type 2 syncs the window toggle. Type 3 fills the limit, reminder and
 * rank rows from SendGiftSettings and wires their clicks, and any other type shows or hides the
 * loading spinner. Every branch reads binding with !!, so values must only arrive while the view
 * exists.
 */
package app.solsatix

import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import app.profile2.ActionHandler
import app.ui.SwitchLambda
import carbon.widget.ConstraintLayout
import com.welvidor.ivp.core.data.state.DataLoadingState
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import kotlinx.coroutines.flow.FlowCollector

class LimitStateCollector(fragment: LiveSettingFragment, val type: Int) : FlowCollector<Any?> {
    val fragment: LiveSettingFragment = fragment

    override suspend fun emit(value: Any?) {

        when (type) {
            0 -> {
                val isEnabled = value as Boolean
                val view = fragment.binding!!.rightPanel as CheckBox
                // The listener is detached before isChecked is set, so this programmatic update
                // does not fire GiftEffectCheckedListener, which would write the value back to the
                // view model and show a toast.
                view.setOnCheckedChangeListener(null)
                view.isChecked = isEnabled
                view.setOnCheckedChangeListener(GiftEffectCheckedListener(fragment,0))
            }
            1 -> {
                val isEnabled = value as Boolean
                val view = fragment.binding!!.leftPanel as CheckBox
                view.setOnCheckedChangeListener(null)
                view.isChecked = isEnabled
                view.setOnCheckedChangeListener(GiftEffectCheckedListener(fragment,1))
            }
            2 -> {
                val isOnWindow = value as Boolean
                val helper = fragment.lazyHelper.value as ActivityHolder
                val view = fragment.binding!!.groupView as CheckBox
                // Only a click action is attached here, so setting isChecked directly does not
                // trigger it.
                view.isChecked = isOnWindow
                IvpCommonUtils.setOnClickAction(view, ActionHandler(view, fragment::toggleWindowLive, helper))
            }
            3 -> {
                val settings = value as SendGiftSettings
                val view = fragment.binding!!.tagBinding as TextView
                val singleLimit = SendGiftSettings.toLimitText(settings.singleLimit).resolveString(fragment.requireContext())
                view.text = singleLimit
                val root = fragment.binding!!.viewPager as ConstraintLayout
                // Listener types 1, 2 and 3 open the single limit, daily limit and reminder
                // dialogs in LimitDialogClickListener.
                root.setOnClickListener(LimitDialogClickListener(fragment,1))

                val binding2 = fragment.binding!!.titleText
                val dailyLimit = SendGiftSettings.toLimitText(settings.dailyLimit).resolveString(fragment.requireContext())
                binding2.text = dailyLimit
                val binding3 = fragment.binding!!.contentCard as ConstraintLayout
                binding3.setOnClickListener(LimitDialogClickListener(fragment,2))

                val binding4 = fragment.binding!!.toolbar as TextView
                val remindText = SendGiftSettings.toRemindText(settings.remind).resolveString(fragment.requireContext())
                binding4.text = remindText
                val binding5 = fragment.binding!!.tabButton as ConstraintLayout
                binding5.setOnClickListener(LimitDialogClickListener(fragment,3))

                val binding6 = fragment.binding!!.confirmButton as CheckBox
                binding6.isChecked = settings.onRank
                IvpCommonUtils.setOnClickAction(binding6, SwitchLambda(7, binding6, fragment))

            }
            else -> {
                val state = value as DataLoadingState
                // Only the Loading state shows the spinner; every other state hides it.
                fragment.binding!!.loadingProgress.isVisible = state == DataLoadingState.Loading
            }
        }
    }
}
