/*
 * Binds a copied list of posts to RewardPostViewHolder cards inflated from one layout. Each holder
 * is registered as its own attach-state listener, so it takes a pooled player when it appears on
 * screen and returns it when it leaves. playingPosition and playingHolder record the single item
 * that is playing. RewardViewHolder sets these fields, and stopPlayback clears them.
 */
package app.post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.playerpool.PlayerPool
import app.post.PostItemActionListener
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.post.Post
import timber.log.Timber

class RewardAdapter(
        posts: ArrayList<Post>,
        val playerPool: PlayerPool
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A value of -1 means nothing is playing. RewardViewHolder compares a chosen position against
     * this value so it does not restart the item already playing.
     */
    var playingPosition: Int = -1
    var playingHolder: RewardPostViewHolder? = null
    /**
     * The posts are copied into a new list, so later changes to the constructor's list do not
     * reach this adapter.
     */
    val items = ArrayList<Post>(posts)
    var listener: PostItemActionListener? = null

    /**
     * Does nothing when no holder is recorded. Otherwise it pauses the player and rewinds it to 0,
     * shows the cover again and resets both tracking fields. The player stays with the holder and
     * is not handed back to the pool here.
     */
    fun stopPlayback() {
        playingHolder?.apply {
            Timber.i("Key.hasPendingUpdate $$bindingAdapterPosition $${player}")
            player?.let { p ->
                p.pause()
                p.seekTo(0)
            }
            coverView.visibility = View.VISIBLE
            playingPosition = -1
            playingHolder = null
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_official_reward_post, parent, false)
        return RewardPostViewHolder(itemView).apply {
            // Without this registration the holder's attach and detach handlers never run, so
            // video cards would never acquire or release a player.
            itemView.addOnAttachStateChangeListener(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardPostViewHolder).bind(items[position], position, playerPool, listener)
    }
}
