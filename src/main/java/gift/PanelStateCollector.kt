/*
 * Feeds flow values into the gift panel's UI. Kind 0 shows a Balance, and other kinds show or hide
 * the limit hint bar. collectPanelStateSuspend hands the flow to a collector, which casts each
 * value according to its kind.
 */
package gift

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.welvidor.natives.ivp.user.Balance
import app.ui2.LogHolder

internal suspend fun collectPanelStateSuspend(flow: Flow<*>, panel: GiftPanelFragment, kind: Int) {
    flow.collect(PanelStateCollector(panel, kind))
}

/**
 * Kind 0 expects Balance values and any other kind ToggleSendSolsaTixSettingHint; other types throw
 * ClassCastException.
 */
internal class PanelStateCollector(
    private val panel: GiftPanelFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> panel.showBalance(value as Balance)
            else -> {
                val limitHint = value as ToggleSendSolsaTixSettingHint
                LogHolder.logger.logInfo(limitHint)
                // The bar is hidden whenever show is false, leaving the earlier text and listener
                // in place.
                panel.binding.limitHintLayout.visibility = if (limitHint.show) View.VISIBLE else View.GONE
                if (limitHint.show) {
                    // The !! throws if show is true but hint is null.
                    panel.binding.limitHintText.text = limitHint.hint!!.resolveString(panel.requireContext())
                    // Each shown hint installs a new kind-10 listener, which opens room settings
                    // and resets the send message.
                    panel.binding.limitHintButton.setOnClickListener(GiftPanelClickListener(panel, 10))
                }
            }
        }
    }
}
