/*
 * Applies the limit dialog's flows: type 0 submits the option list to the adapter and then scrolls
 * to the selected row, and any other type toggles the loading spinner from DataLoadingState.
 */
package app.solsatix

import androidx.core.view.isVisible
import com.welvidor.ivp.core.data.state.DataLoadingState
import kotlinx.coroutines.flow.FlowCollector

class SelectListCollector(dialog: SendGiftValueLimitDialog, val type: Int) : FlowCollector<Any?> {
    val dialog : SendGiftValueLimitDialog = dialog

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val items = value as List<SendGiftValueLimitSettingItem>
                dialog.selectAdapter.submitList(items) {
                    dialog.binding!!.rvAmounts.post {
                        val i = items.indexOfFirst { item -> item.selected }
                        // No selection gives -1 and a selected first row gives 0; both leave the
                        // list unscrolled.
                        if (i > 0) {
                            dialog.binding!!.rvAmounts.smoothScrollToPosition(i)
                        }
                    }
                }
            }
            else -> {
                val state = value as DataLoadingState
                dialog.binding!!.loadingProgress.isVisible = state == DataLoadingState.Loading
            }
        }
    }
}
