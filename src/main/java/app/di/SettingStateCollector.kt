/*
 * Reacts to Boolean flow values on the settings screen. Type 0 syncs the window-live checkbox and
 * rebinds its click action on each value. Other types show or hide the dynamic row.
 */
package app.di

import app.profile2.ActionHandler
import android.view.View
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import kotlinx.coroutines.flow.FlowCollector

class SettingStateCollector(
    private val activity: IvpSettingActivity,
    private val type: Int,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (type) {
            0 -> {
                // holderFlow is read at each emission, so the handler gets the current holder.
                val source = activity.holderFlow.value
                val checkBox = activity.binding.windowLiveItem.checkBox
                // The checked state is set before the click action is attached.
                checkBox.isChecked = value
                setOnClickAction(
                    checkBox,
                    ActionHandler(checkBox = checkBox, nonFastAction = activity::toggleWindowLive, source = source)
                )
            }

            else -> {
                activity.binding.dynamicItem.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }
}
