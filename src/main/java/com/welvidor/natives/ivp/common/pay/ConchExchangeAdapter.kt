/*
 * Binds each conch exchange model to an item row, showing its icon, name, bonus and cost, and
 * hands the tapped model to the buy callback the caller supplies. When no list is passed, the
 * adapter takes its models from getConchExchangeModels on ConchExchangeAdapterKt.
 */
package com.welvidor.natives.ivp.common.pay

import android.annotation.SuppressLint
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R

class ConchExchangeAdapter(
    list: List<ConchExchangeModel> = ConchExchangeAdapterKt.getConchExchangeModels(),
    private val buy: (ConchExchangeModel) -> Unit,
) : BaseRecyclerAdapter<ConchExchangeModel>(list) {

    override fun getItemLayoutId(position: Int) = R.layout.item_conch_exchange

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: ConchExchangeModel) {
        val icon = holder.getImageView(R.id.icon)
        val name = holder.getTextView(R.id.name)
        val addition = holder.getTextView(R.id.addition)
        val buyButton = holder.getButton(R.id.buy)
        val cost = holder.getTextView(R.id.cost)

        icon.setImageResource(item.icon)
        name.text = item.name
        // Model amounts are stored in units of ten thousand
        addition.text = "${item.addition * 10000} 贝壳"
        // Cost is scaled the same way but has no unit suffix, so a value of 3 shows as 30000.
        cost.text = "${item.value * 10000}"

        buyButton.setOnClickListener {
            // The purchase runs only through runIfNotFastClick on the tapped view, not directly
            // from the listener.
            it.runIfNotFastClick {
                buy(item)
            }
        }
    }
}
