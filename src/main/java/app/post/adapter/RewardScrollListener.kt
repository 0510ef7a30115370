/*
 * Connects a horizontal reward list to its RewardViewHolder. It adds up horizontal scroll distance
 * into scrollOffset, and each time scrolling comes to rest it asks the holder to choose and play a
 * visible video.
 */
package app.post.adapter

import androidx.recyclerview.widget.RecyclerView
import app.post.PostItemActionListener

class RewardScrollListener(
        val holder: RewardViewHolder,
        val callback: PostItemActionListener?
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only dx is added, so scrollOffset is the net horizontal distance. Vertical movement is
        // ignored.
        holder.scrollOffset += dx
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                holder.playVisibleVideo(callback)
            }
        }
    }
}
