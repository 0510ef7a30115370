/*
 * Binds winner-history rows, each showing the item's icon and, when item.luck is true, a lucky
 * marker. Only the top of the list is highlighted, through the avatar's selected state.
 */
package game.norsatia.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R
import game.norsatia.model.NorsatiaWinnerHistory

class NorsatiaHistoryAdapter(data: List<NorsatiaWinnerHistory>) :
    BaseListAdapter<NorsatiaWinnerHistory>(data) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_norsatia_history
    override fun bindData(holder: SparseViewHolder, position: Int, item: NorsatiaWinnerHistory) {
        val ivAvatar = holder.findViewCached<ImageView>(R.id.iv_norsatia_history_avatar)
        val ivLucky = holder.findViewCached<View>(R.id.iv_norsatia_history_lucky)
        // Row 0 is always selected. Row 1 is selected only when its serialId equals row 0's, and
        // rows from index 2 on never are. The else branch clears the state a recycled holder may
        // carry.
        if (position == 0) {
            ivAvatar.isSelected = true
        } else if (position == 1 && (mData[0] as NorsatiaWinnerHistory).serialId == (mData[1] as NorsatiaWinnerHistory).serialId) {
            ivAvatar.isSelected = true
        } else {
            ivAvatar.isSelected = false
        }
        ivAvatar.setImageResource(item.iconResId)
        ivLucky.isVisible = item.luck
    }
}
