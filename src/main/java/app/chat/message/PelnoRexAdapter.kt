/*
 * Binds mission rows into recycled item views, each row showing its one-based position, its task
 * text and either its progress text or a done icon. The adapter keeps the caller's list object as
 * its items rather than a copy of it.
 */
package app.chat.message

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.ivp.core.base.CachedViewHolder
import com.welvidor.ivp.core.base.ItemListAdapter
import com.welvidor.natives.ivp.sdk.R

/**
 * Items are untyped, and each one is cast to NetworkPelnoRexItem on bind. Any other element
 * throws ClassCastException.
 */
class PelnoRexAdapter(items: ArrayList<*>) : ItemListAdapter() {

    /**
     * The cast only retypes the reference and checks no element.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        this.items = items as ArrayList<Any>
    }

    /**
     * Every view type uses the same row layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_room_message_host_mission_item
    }

    override fun onBindViewHolder(holder: CachedViewHolder, position: Int) {
        val cachedHolder = holder
        val item = items[position] as NetworkPelnoRexItem
        val tvIndex = cachedHolder.getTextView(R.id.tv_item_host_mission_index)
        val tvContent = cachedHolder.getTextView(R.id.tv_item_host_mission_content)
        val tvProgress = cachedHolder.getTextView(R.id.tv_item_host_mission_progress)
        // The !! throws if the row layout lacks the done icon view.
        val ivDone = cachedHolder.findCachedView(R.id.iv_item_host_mission_done)!! as ImageView
        // Position 0 displays as 1.
        tvIndex.text = (position + 1).toString()
        tvContent.text = item.task
        tvProgress.text = item.taskNum
        // Status 1 shows the done icon and hides the progress; any other status does the reverse.
        // Both branches set both views because a reused holder keeps the visibility set by its
        // previous row.
        if (item.taskStatus == 1) {
            ivDone.visibility = View.VISIBLE
            tvProgress.visibility = View.GONE
        } else {
            ivDone.visibility = View.GONE
            tvProgress.visibility = View.VISIBLE
        }
    }
}
