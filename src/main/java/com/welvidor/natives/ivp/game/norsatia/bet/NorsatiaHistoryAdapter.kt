/*
 * Shows past round winners as an avatar icon plus a lucky badge. The first row is always
 * highlighted. The second row is highlighted only if its serialId matches the first row's.
 * Highlighting depends on neighbouring items, so a change to the first two entries needs both rows
 * bound again.
 */
package com.welvidor.natives.ivp.game.norsatia.bet

import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaWinnerHistory
import com.welvidor.natives.ivp.sdk.R

class NorsatiaHistoryAdapter(
    list: List<NorsatiaWinnerHistory> = mutableListOf(),
) : BaseRecyclerAdapter<NorsatiaWinnerHistory>(list) {
    override fun getItemLayoutId(position: Int) = R.layout.item_norsatia_history

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: NorsatiaWinnerHistory,
    ) {
        val ivAvatar = holder.getImageView(R.id.iv_norsatia_history_avatar)
        val ivLucky = holder.getImageView(R.id.iv_norsatia_history_lucky)

        // The latest round is highlighted, and so is the second one when it belongs to the same serial
        if (position == 0) {
            ivAvatar.isSelected = true
        } else if (position == 1 && mData[0].serialId == mData[1].serialId) {
            ivAvatar.isSelected = true
        } else {
            // The flag is reset here so that a reused holder does not keep a highlight left by an
            // earlier position.
            ivAvatar.isSelected = false
        }

        ivAvatar.setImageResource(item.iconResId)
        // GONE rather than INVISIBLE, so the badge takes no space when luck is false.
        ivLucky.visibility = if (item.luck) View.VISIBLE else View.GONE
    }
}
