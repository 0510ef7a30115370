/*
 * Binds tag rows that start from an empty list. Each row shows a role icon chosen by position and,
 * when the item has a chip, that chip's icon.
 */
package game.norsatia.adapter

import android.widget.ImageView
import androidx.core.view.isVisible
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.game.norsatia.data.IxvoZa

class NorsatiaTagAdapter : BaseListAdapter<IxvoZa>(ArrayList<IxvoZa>()) {

    /**
     * Indexed by row position, not by item data, so the list can hold at most six items; a seventh
     * row would throw an index error.
     */
    private val tagIcons = intArrayOf(
        R.drawable.ivp_game_norsatia_tag_sds,
        R.drawable.ivp_game_norsatia_tag_xf,
        R.drawable.ivp_game_norsatia_tag_gj,
        R.drawable.ivp_game_norsatia_tag_yg,
        R.drawable.ivp_game_norsatia_tag_wxb,
        R.drawable.ivp_game_norsatia_tag_se,
    )

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_norsatia_tag

    override fun bindData(holder: SparseViewHolder, position: Int, item: IxvoZa) {
        val ivRole = holder.findViewCached<ImageView>(R.id.iv_item_norsatia_tag_role)
        ivRole.setImageResource(tagIcons[position])

        val ivChip = holder.findViewCached<ImageView>(R.id.iv_item_norsatia_tag_amount)
        // Visibility is set in both branches, so a recycled row that showed a chip hides it when
        // the new item's chip is null.
        if (item.chip == null) {
            ivChip.isVisible = false
        } else {
            ivChip.isVisible = true
            ivChip.setImageResource(item.chip!!.iconResId)
        }
    }
}
