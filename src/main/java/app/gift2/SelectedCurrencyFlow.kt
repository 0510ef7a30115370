/*
 * Maps each value of the currency state flow into the collector through a UserStateMapper; widget
 * index 0 uses mapper code 21, and any other index uses 22.
 */
package app.gift2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mainpage.UserStateMapper
import com.welvidor.ivp.core.pay.IvpCurrency as GiftSelectionState

class SelectedCurrencyFlow(private val source: StateFlow<GiftSelectionState>, private val viewModel: WalletViewModel, private val widgetIndex: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val mapper = when (widgetIndex) {
            0 -> UserStateMapper(collector, viewModel, 21)
            else -> UserStateMapper(collector, viewModel, 22)
        }
        // A StateFlow never completes, so this collect keeps running until the collecting
        // coroutine is cancelled.
        source.collect(mapper)
    }
}
