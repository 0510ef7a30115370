/*
 * Binds betting slots to item_norsatia_bet_role rows. The role picture comes from a fixed table by
 * position. A slot with a chip shows the chip's text on a red circle and hides the mask; an empty
 * slot shows the mask and hides the text.
 */
package ixvoza

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.game.norsatia.data.IxvoZa as LotterySlot

class IxvoZaRoleAdapter : BaseListAdapter<LotterySlot>(ArrayList<LotterySlot>()) {
    /**
     * Indexed by adapter position, so positions beyond the six entries throw
     * ArrayIndexOutOfBoundsException.
     */
    private val roleImageIds = intArrayOf( R.drawable.ivp_game_norsatia_bet_sds,
         R.drawable.ivp_game_norsatia_bet_xf, R.drawable.ivp_game_norsatia_bet_gj, R.drawable.ivp_game_norsatia_bet_yg,
         R.drawable.ivp_game_norsatia_bet_wxb, R.drawable.ivp_game_norsatia_bet_se)

    override fun bindData(holder: SparseViewHolder, position: Int, item: LotterySlot) {
        val iv: ImageView = holder.findViewCached(R.id.iv_norsatia_bet_role)
        val ivMask: ImageView = holder.findViewCached(R.id.iv_norsatia_bet_role_mask)
        val tv: TextView = holder.findViewCached(R.id.tv_norsatia_bet_role)
        // The picture depends only on position, not on the slot item.
        iv.setImageResource(roleImageIds[position])
        val assignedChip = item.chip
        // Both branches set both views' visibility so a recycled holder drops the previous slot's
        // state.
        if (assignedChip != null) {
            tv.text = assignedChip.displayText
            tv.setBackgroundResource(R.drawable.bg_color_red_circle)
            tv.visibility = View.VISIBLE
            ivMask.visibility = View.GONE
        } else {
            tv.visibility = View.GONE
            ivMask.visibility = View.VISIBLE
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_norsatia_bet_role
    }
}
