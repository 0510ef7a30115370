/*
 * Binds each row of a bet-role list. The row's picture comes from a fixed drawable table indexed
 * by row position. The item's chip decides whether a red circled count or a mask overlay is shown.
 */
package com.welvidor.natives.ivp.game.norsatia.role

import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.game.norsatia.data.IxvoZa
import com.welvidor.natives.ivp.sdk.R

class NorsatiaRoleAdapter(
    list: MutableList<IxvoZa> = ArrayList()
) : BaseRecyclerAdapter<IxvoZa>(list) {

    /**
     * These are six images indexed by adapter position, so the list may hold at most six items or
     * binding would go out of bounds.
     */
    private val betDrawables = intArrayOf(
        R.drawable.ivp_game_norsatia_bet_sds,
        R.drawable.ivp_game_norsatia_bet_xf,
        R.drawable.ivp_game_norsatia_bet_gj,
        R.drawable.ivp_game_norsatia_bet_yg,
        R.drawable.ivp_game_norsatia_bet_wxb,
        R.drawable.ivp_game_norsatia_bet_se,
    )

    override fun getItemLayoutId(position: Int): Int = R.layout.item_norsatia_bet_role

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: IxvoZa,
    ) {
        val roleImageView = holder.getImageView(R.id.iv_norsatia_bet_role)
        val maskImageView = holder.getImageView(R.id.iv_norsatia_bet_role_mask)
        val numTextView = holder.getTextView(R.id.tv_norsatia_bet_role)

        roleImageView.setImageResource(betDrawables[position])
        val betChip = item.chip
        // A chip shows its text and hides the mask, while a null chip does the reverse. Both
        // branches set both views, so recycled rows never keep stale visibility.
        if (betChip != null) {
            numTextView.text = betChip.displayText
            numTextView.setBackgroundResource(R.drawable.bg_color_red_circle)
            numTextView.visibility = View.VISIBLE
            maskImageView.visibility = View.GONE
        } else {
            numTextView.visibility = View.GONE
            maskImageView.visibility = View.VISIBLE
        }
    }
}
