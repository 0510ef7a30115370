/*
 * Binds each chip model to one image view, taking its selected state from item.selected and its
 * background from the chip's backgroundResId.
 */
package game.norsatia.adapter

import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChipUIModel

class NorsatiaIconAdapter(data: List<NorsatiaChipUIModel>) :
    BaseListAdapter<NorsatiaChipUIModel>(data) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.common_imageview
    override fun bindData(holder: SparseViewHolder, position: Int, item: NorsatiaChipUIModel) {
        val iv = holder.findViewCached<ImageView>(R.id.imageview)
        // Set on every bind so a recycled view does not keep another chip's selection.
        iv.isSelected = item.selected
        iv.setBackgroundResource(item.chip.backgroundResId)
    }
}
