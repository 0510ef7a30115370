package petpk

import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoader
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R

/** The march panel's troop row: the troop's icon for its level, and its count. */
class PetPKTroopAdapter : BaseListAdapter<PetPKTroop>(ArrayList<PetPKTroop>()) {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_pet_pk_troop

    override fun bindData(holder: SparseViewHolder, position: Int, item: PetPKTroop) {
        val icon = holder.itemView.findViewById<ImageView>(R.id.troop_icon)
        ImageLoader.load(icon.context, icon, item.iconPrefix + item.level + ".png")
        holder.itemView.findViewById<TextView>(R.id.troop_count).text = item.count.toString()
    }
}
