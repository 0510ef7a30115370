/*
 * Binds each single-player game item to an item_live_game row by setting its icon and its name,
 * with the name resolved against the row's context.
 */
package app.game

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.welvidor.ivp.core.base.CachedViewHolder
import com.welvidor.ivp.core.base.ItemListAdapter
import com.welvidor.natives.ivp.sdk.R

class GameAdapter : ItemListAdapter() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_live_game
    }

    override fun onBindViewHolder(holder: CachedViewHolder, position: Int) {
        holder as CachedViewHolder
        val item = items[position] as SinglePlayerGameModel
        val ivIcon = holder.findCachedView(R.id.iv_item_live_game_icon) as ImageView
        val tvName = holder.getTextView(R.id.tv_item_live_game_name)
        val iconResId = item.iconResId
        val iconUrl = item.iconUrl
        // A non-zero iconResId is a bundled drawable and takes priority. Zero, which the
        // repository sets for every type except 7 and 8, falls back to loading iconUrl, which may
        // be empty.
        if (iconResId != 0) {
            ivIcon.setImageResource(iconResId)
        } else {
            ImageLoader.load(ivIcon, iconUrl)
        }
        tvName.text = item.name.resolveString(tvName.context)
    }

}
