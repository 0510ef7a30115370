package app.ui2

import androidx.lifecycle.ViewModel
import app.recharge.RechargeInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The recharge screen's key input: the activity hands on the keys it consumes (Enter) and the
 * custom-amount field reads them, with the text typed into it.
 */
class AppState : ViewModel() {
    private val mutableInputText = MutableStateFlow("")
    val inputText: StateFlow<String> = mutableInputText.asStateFlow()

    private val mutableKeyEvent = MutableStateFlow<Int?>(null)
    val keyEvent: StateFlow<Int?> = mutableKeyEvent.asStateFlow()

    fun sendEvent(keyCode: Int) {
        mutableKeyEvent.value = keyCode
    }

    private val mutableSelectedItem = MutableStateFlow<RechargeInfo?>(null)
    val selectedItem: StateFlow<RechargeInfo?> = mutableSelectedItem.asStateFlow()

    /** Counts the loads asked for; the recharge page loads its pay ways again on each. */
    private val mutableRefreshes = MutableStateFlow(0)
    val refreshes: StateFlow<Int> = mutableRefreshes.asStateFlow()

    fun selectItem(item: RechargeInfo) {
        mutableSelectedItem.value = item
    }

    fun refresh() {
        mutableRefreshes.value++
    }
}
