/*
 * Fills one gift row. The six child views are looked up once, when the holder is built, and bind
 * copies a GarveVexBean's fields into them. VIP and rich levels become icon resources, and the
 * gift count and value are formatted through HTML string resources.
 */
package com.welvidor.natives.ivp.livemanage.garveVex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.GarveVexBean
import com.welvidor.natives.ivp.common.util.UserLevelUtils

class GarveVexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looking the views up once per holder means rebinding during scrolling repeats no lookups.
     */
    private val nicknameView: TextView = itemView.findViewById(R.id.tv_user)
    private val vipIcon: ImageView = itemView.findViewById(R.id.iv_vip)
    private val richLevelIcon: ImageView = itemView.findViewById(R.id.iv_richlevel)
    private val giftView: TextView = itemView.findViewById(R.id.tv_gift)
    private val valueView: TextView = itemView.findViewById(R.id.tv_value)
    private val dateView: TextView = itemView.findViewById(R.id.tv_date)

    fun bind(item: GarveVexBean) {
        nicknameView.text = item.nickname
        // The levels are converted with toInt before UserLevelUtils maps them to drawable
        // resources.
        vipIcon.setImageResource(UserLevelUtils.getVipLevelIcon(item.vipLevel.toInt()))
        richLevelIcon.setImageResource(UserLevelUtils.getRichLevelIcon(item.richLevel.toInt()))
        // getString fills in the format arguments first and fromHtml then parses the whole result,
        // so markup in the resource, or in giftName, is rendered as styling.
        giftView.text = HtmlCompat.fromHtml(
            giftView.context.getString(
                R.string.imi_profile_live_manager_gift_num, item.giftName, item.giftNum
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        valueView.text = HtmlCompat.fromHtml(
            valueView.context.getString(
                R.string.imi_profile_live_manager_gift_value, item.giftAcceptIntegral
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // addTime is shown exactly as received, with no date formatting.
        dateView.text = item.addTime
    }
}
