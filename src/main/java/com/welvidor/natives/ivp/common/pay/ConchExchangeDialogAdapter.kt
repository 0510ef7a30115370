/*
 * Binds conch package models to the dialog's item rows, writing value and bonus as counts of ten
 * thousand, and passes a tapped model to the buy callback. ConchExchangeDialog supplies that
 * callback and turns it into a purchase by package id.
 */
package com.welvidor.natives.ivp.common.pay

import android.annotation.SuppressLint
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R

class ConchExchangeDialogAdapter(
    list: List<ConchExchangeModel> = ConchExchangeDialogAdapterKt.getConchExchangeModels(),
    private val buy: (ConchExchangeModel) -> Unit,
) : BaseRecyclerAdapter<ConchExchangeModel>(list) {

    override fun getItemLayoutId(position: Int) = R.layout.item_conch_exchange_dialog

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: ConchExchangeModel) {
        val icon = holder.getImageView(R.id.icon)
        val name = holder.getTextView(R.id.name)
        val value = holder.getTextView(R.id.value)
        val addition = holder.getTextView(R.id.addition)
        // The buy control is read as a TextView here, unlike the Button in ConchExchangeAdapter;
        // only its click listener is used.
        val buyButton = holder.getTextView(R.id.buy)

        icon.setImageResource(item.icon)
        name.text = item.name
        // Unlike ConchExchangeAdapter, this adapter does not multiply the amounts: a value of 3
        // shows as 价值3万, and an addition of 2 shows as 买就送贝壳2万.
        value.text = "价值${item.value}万"
        addition.text = "买就送贝壳${item.addition}万"

        buyButton.setOnClickListener {
            it.runIfNotFastClick {
                buy(item)
            }
        }
    }
}
