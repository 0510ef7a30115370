package app.ui

import android.widget.CheckBox
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import app.chatroom3.RequestWithResultTask
import app.love.RankActionTask
import app.decoration.ui.DecorationDetailFragment
import app.solsatix.LiveSettingFragment
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import kotlinx.coroutines.launch

/**
 * Single-argument function object whose behaviour is selected by [caseIndex];
 * [captured] and [extra] hold the values the selected branch works on.
 */
class SwitchLambda(val caseIndex: Int, val captured: Any?, val extra: Any?) : (Any?) -> Any? {

    /**
     * This constructor fixes the branch to 23. The name argument is not stored.
     */
    constructor(controller: DecorationDetailFragment, name: String, url: String) : this(23, controller, url)

    /**
     * Each branch casts captured, extra and p to fixed types. A mismatch with caseIndex throws
     * ClassCastException only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Another version's cases are in SwitchLambdaUnused; any other caseIndex does nothing.
        when (caseIndex) {
            1 -> {
                val items = captured as List<Any?>
                val onItemClick = extra as (Any?) -> Unit
                // Here p is the receiving LazyListScope, and one item is emitted per list entry.
                val scope = p as LazyListScope
                scope.items(items.size) { index -> ComposeItemContent(0, items as List<Any>, onItemClick).Content(index) }
                return Unit
            }
            7 -> {
                val checkBox = captured as CheckBox
                val fragment = extra as LiveSettingFragment
                val checked = checkBox.isChecked
                // The box is flipped in the UI at once. updateSwitch receives the state read
                // before the flip, not the new one.
                checkBox.isChecked = !checked
                val viewModel = fragment.getViewModel()
                viewModel.viewModelScope.launch { viewModel.updateSwitch(checked) }
                return Unit
            }
            20 -> {
                // A row's collect button (ActionDispatcher kind 24) hands the prop's pid; on success
                // RankActionTask 2 takes that row out of the dialog's list.
                val dialog = captured as UncollectedCouponPropDialog
                val listener = extra as Any
                val index = p as Int
                val viewModel = dialog.viewModel.value
                val requestId = dialog.requestId
                val requestType = dialog.propSn
                val callback = RankActionTask(listener, dialog, index, 2)
                viewModel.viewModelScope.launch {
                    RequestWithResultTask(viewModel, requestId, requestType, index, callback).execute()
                }
                return Unit
            }
            23 -> {
                val controller = captured as DecorationDetailFragment
                val url = extra as String
                LogHolder.logger.debug()
                // The image is shown, with no placeholder (0), before the loading indicator is cleared.
                controller.showImage(0, url)
                controller.showLoading(false)
                return Unit
            }
        }
        return Unit
    }

}
