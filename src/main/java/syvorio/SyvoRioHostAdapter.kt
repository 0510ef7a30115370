package syvorio

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.base.CachedViewHolder
import com.welvidor.ivp.core.base.ItemListAdapter
import com.welvidor.ivp.core.data.model.SyvoRioHost
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R.drawable
import app.image2.ImageLoader

/**
 * Items must all be SyvoRioHost and holders must be CachedViewHolder; the casts in
 * onBindViewHolder throw ClassCastException otherwise.
 */
internal class SyvoRioHostAdapter : ItemListAdapter() {

    override fun getItemLayoutId(position: Int): Int = R.layout.item_guest_host

    /** Shows [list] in place of the current items. */
    fun setItems(list: List<Any>?) {
        items = ArrayList(list.orEmpty())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CachedViewHolder, position: Int) {
        val cachedHolder = holder as CachedViewHolder
        val host = items[position] as SyvoRioHost
        // The !! throws if R.layout.item_guest_host has no view with id host_cover.
        val cover = cachedHolder.findCachedView(R.id.host_cover)!! as ImageView
        val nick = cachedHolder.getTextView(R.id.host_nick)

        ImageLoader.loadQuietlyWithPlaceholder(
            cover.context,
            cover,
            host.coverUrl,
            drawable.default_host_avatar_square,
        )
        nick.text = host.nickname
    }
}
