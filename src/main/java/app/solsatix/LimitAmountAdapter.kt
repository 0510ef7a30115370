/*
 * Lists gift value limit options as rows, diffed by SolsaTixItemCallback so only changed rows
 * rebind. Each bind writes the resolved display text, styles the selected row apart from the rest
 * and attaches a fresh click listener carrying that row's item.
 */
package app.solsatix

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.ActionDispatcher
import com.welvidor.natives.ivp.sdk.R
import unnamed.ClickRouter

class LimitAmountAdapter(
    val listener: ActionDispatcher,
) : ListAdapter<SendGiftValueLimitSettingItem, AmountViewHolder>(SolsaTixItemCallback) {
    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        val item = getItem(position)
        val amountText = holder.amountText
        amountText.text = item.displayValue.resolveString(amountText.context)

        // Both branches set text colour and background, so a recycled holder never keeps the
        // previous row's selected look.
        if (item.selected) {
            amountText.setTextColor(Color.parseColor("#FDC35F"))
            amountText.setBackgroundResource(R.drawable.bg_limit_item_selected)
        } else {
            amountText.setTextColor(Color.WHITE)
            amountText.setBackgroundColor(Color.parseColor("#78849E"))
        }
        holder.itemView.setOnClickListener(ClickRouter(9, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        return AmountViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_send_gift_limit_amount, parent, false)
        )
    }
}
