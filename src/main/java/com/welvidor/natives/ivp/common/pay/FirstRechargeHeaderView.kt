/*
 * Shows the first-recharge header: an inflated layout with a prize list and a hint text that
 * change with the entered amount. A host first hands over the packs with setPackList, then calls
 * updateForAmount as the amount changes. That call picks a pack by amount tier, fills the hint and
 * the prize adapter, and posts the pick (or null) on the default EventBus. The pack list is the
 * only state kept between calls.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import app.binding.TextOnlyBinding
import app.cyvenix.PopupPrizeAdapter
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import binding.ViewLookup as ViewFinder
import com.welvidor.natives.ivp.common.bean.event.SelectFirstRechargePackEvent
import com.welvidor.natives.ivp.sdk.R

/**
 * Returns Nothing, so it fits after ?: and ends construction with the resource name of the missing
 * view.
 */
private fun View.missingViewError(@IdRes id: Int): Nothing {
    val name = resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $name")
}

@Suppress("ViewConstructor")
class FirstRechargeHeaderView(
    context: Context
) : ConstraintLayout(context, null) {

    private val binding: TextOnlyBinding
    private val packList = arrayListOf<FirstRechargePackInfo>()
    private val prizeAdapter: PopupPrizeAdapter

    /**
     * Inflated with attachToRoot false and then added by hand, so the layout's root becomes one
     * child of this view.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_first_recharge_header, this, false)
            .also(this::addView)
        val contentTop = ViewFinder.findChild<Guideline>(R.id.content_top, view)
            ?: view.missingViewError(R.id.content_top)
        val prizeList = ViewFinder.findChild<RecyclerView>(R.id.prize_list, view)
            ?: view.missingViewError(R.id.prize_list)
        val rechargeHint = ViewFinder.findChild<TextView>(R.id.recharge_hint, view)
            ?: view.missingViewError(R.id.recharge_hint)
        // Only the list and the hint are kept; the guideline is looked up just so that its absence
        // fails construction.
        binding = TextOnlyBinding(prizeList, rechargeHint)
        prizeAdapter = PopupPrizeAdapter(arrayListOf<GiftItemInfo>(), linkEnabled = false).also {
            prizeList.adapter = it
        }
    }

    fun updateForAmount(amount: Int, gold: Int) {
        // Below 10 the header is hidden but keeps its space; the pack selection below still runs.
        visibility = if (amount < 10) INVISIBLE else VISIBLE
        // Tiers map to pack positions: under 30 is pack 0, under 68 pack 1, under 100 pack 2, and
        // 100 and up pack 3. For example, 50 with three packs gives packList[1], but 50 with one
        // pack gives null, since only the first branch accepts a one-pack list and it needs an
        // amount under 30.
        val info = when {
            amount < 30 && packList.size >= 1 -> {
                packList[0]
            }
            amount < 68 && packList.size >= 2 -> {
                packList[1]
            }
            amount < 100 && packList.size >= 3 -> {
                packList[2]
            }
            amount >= 100 && packList.size >= 4 -> {
                packList[3]
            }
            else -> null
        }
        if (info != null) {
            // Writes the gold into the stored pack object itself, so the posted event carries it.
            info.gold = gold
            val s = "充值${amount}元赠送${info.originPrice}元礼包+${info.drawNum}次首充转盘抽奖机会。"
            binding.textView.text = s
            prizeAdapter.addAll(info.list)
            EventBus.getDefault().post(SelectFirstRechargePackEvent(info))
        } else {
            // Null tells subscribers that no pack fits this amount.
            EventBus.getDefault().post(SelectFirstRechargePackEvent(null))
        }
    }

    fun setPackList(packList: List<FirstRechargePackInfo>) {
        this.packList.clear()
        this.packList.addAll(packList)
    }
}
