/*
 * Draws one Compose list row, with the row kind fixed by the index given at construction: 0 is a
 * text sheet entry, 1 a rebate prize, and any other value a conch exchange pack.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.rebate.PrizeItem
import app.rebate.RechargeRebateItem
import app.recharge.ConchExchangeModel
import app.recharge.packItem
import ui.compose.BottomSheetItem

internal class ComposeItemContent(private val index: Int, private val items: List<Any>, private val onItemClick: (Any) -> Unit) : ComposeItem {

    @Composable
    override fun Content(index: Int) {
        // this.index picks the row kind, while the parameter index picks the item. Text rows pass
        // their title to onItemClick, and prize rows pass their position.
        when (this.index) {
            0 -> {
                val title = items[index] as String
                BottomSheetItem(text = title, onClick = { onItemClick(title) })
            }

            1 -> {
                val item = items[index] as RechargeRebateItem
                PrizeItem(
                    item = item,
                    onRechargeClick = { onItemClick(index) }
                )
            }

            else -> {
                val item = items[index] as ConchExchangeModel
                packItem(content = item, onItemClick = onItemClick)
            }
        }
    }
}
