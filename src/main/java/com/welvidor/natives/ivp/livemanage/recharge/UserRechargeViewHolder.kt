/*
 * Shows one recharge record in a list row: nickname, date, VIP and rich-level badges, and an icon
 * picked by the record's type. Views are looked up once when the holder is made and bind fills
 * them for each record it is reused for.
 */
package com.welvidor.natives.ivp.livemanage.recharge

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean
import com.welvidor.natives.ivp.common.util.UserLevelUtils

class UserRechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once here so bind does no view searches while scrolling.
     */
    private val ivVip: ImageView = itemView.findViewById(R.id.iv_vip)
    private val ivRichLevel: ImageView = itemView.findViewById(R.id.iv_richlevel)
    private val tvUser: TextView = itemView.findViewById(R.id.tv_user)
    private val ivValue: ImageView = itemView.findViewById(R.id.iv_value)
    private val tvDate: TextView = itemView.findViewById(R.id.tv_date)

    /**
     * Every view is written on each call because a holder is reused for other records, and a
     * skipped view would still show the last record's data.
     */
    fun bind(item: ChargeRecordBean) {
        tvUser.text = item.nickname
        // The VIP level is converted to Int before being mapped to an icon resource.
        ivVip.setImageResource(UserLevelUtils.getVipLevelIcon(item.vipLevel.toInt()))
        ivRichLevel.setImageResource(UserLevelUtils.getRichLevelIcon(item.richLevel))
        tvDate.text = item.addTime
        // Only types 1 to 3 set an icon. Any other type clears it.
        when (item.type) {
            1 -> ivValue.setImageResource(R.drawable.ivp_common_profile_charge1)
            2 -> ivValue.setImageResource(R.drawable.ivp_common_profile_charge2)
            3 -> ivValue.setImageResource(R.drawable.ivp_common_profile_charge3)
            else -> ivValue.setImageDrawable(null)
        }
    }
}
