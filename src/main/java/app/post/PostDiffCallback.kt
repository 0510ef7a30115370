/*
 * Compares feed items for list diffing. Posts match by id, reward lists by equality and all other
 * items only by identity; contents match when the items are equal.
 */
package app.post

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.post.Post

object PostDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        if (oldItem is Post && newItem is Post) {
            return oldItem.id == newItem.id
        } else if (oldItem is OfficialRewardPostList && newItem is OfficialRewardPostList) {
            return oldItem == newItem
        }
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem == newItem
    }
}
