/*
 * Hosts the horizontal reward list inside the outer post list and decides which reward item plays.
 * playVisibleVideo returns early unless PostStateHolder reports followed and the outer PostAdapter
 * has no pending update. It then picks a target position, from a fully visible item if there is
 * one and otherwise from scrollOffset. It stops the current playback and starts the target only
 * when its first non-audio media is a video.
 */
package app.post.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.profile.media.isAudio as isAudioMedia
import com.welvidor.natives.ivp.profile.media.isVideo as isVideoMedia
import app.post.PostActionListener
import app.post.PostStateHolder
import app.ui2.CommonUtils
import com.welvidor.natives.emotion.R
import timber.log.Timber

class RewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val navView: View = view.findViewById(R.id.nav_official_reward_post)
    val rewardList: RecyclerView = view.findViewById(R.id.official_reward_list)
    var adapter: RewardAdapter? = null
    /**
     * RewardScrollListener increases this by each scroll's dx. The fallback position calculation
     * reads it.
     */
    var scrollOffset: Int = 0

    init {
        rewardList.apply {
            // SwipeInterceptor decides, drag by drag, whether the parent list may take the
            // gesture.
            addOnItemTouchListener(SwipeInterceptor())
        }
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Returns true only when playback was started on a new item.
     */
    fun playVisibleVideo(callback: PostActionListener?): Boolean {
        if (!PostStateHolder.isFollowed()) {
            return false
        }
        // This cast requires the holder to be bound by a PostAdapter.
        val postAdapter = (bindingAdapter as PostAdapter)
        if (postAdapter.hasPendingUpdate) {
            //列表有待处理的更新时不播放
            Timber.tag("PostVideo").i("Key.hasPendingUpdate")
            return false
        }
        val layoutManager = rewardList.layoutManager as? LinearLayoutManager ?: return false
        val adapter = adapter ?: return false
        val dataCount = adapter.items.size
        val resources = rewardList.context.resources
        //计算需要播放的位置
        var position = ZERO
        val offset = scrollOffset
        // Returns -1 when no item is completely visible, and that sends control to the
        // offset-based estimate.
        var currentFull = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (currentFull >= 0) {
            //存在完全可见的
            position = currentFull
            Timber.i("完全可见 $currentFull")
        } else {
            //不存在完全可见的，则需要根据滚动位置进行判断
            val itemWidth = resources.getDimensionPixelSize(R.dimen.official_post_item_width)
            val spaceWidth = resources.getDimensionPixelSize(R.dimen.official_post_item_space)
            val totalSpace = itemWidth + spaceWidth
            // Example: item width 300 and space 20 give a step of 320. An offset of 1000 gives
            // position 3 with a remainder of 40, which is not above 150, so position 3 is chosen.
            // An offset of 1130 leaves a remainder of 170, so position 4 is chosen, capped at
            // dataCount.
            val currentPosition = offset / totalSpace
            val remain = offset % totalSpace
            val isAppearMore = remain > (itemWidth / 2)
            if (isAppearMore) {
                val nextPosition = currentPosition + 1
                position = kotlin.math.min(nextPosition, dataCount)
                Timber.i("完全隐藏 $remain $currentPosition $position")
            } else {
                position = currentPosition
                Timber.i("完全隐藏 $remain $currentPosition $position")
            }
        }
        // Choosing the item that is already playing changes nothing.
        if (position == adapter.playingPosition) {
            return false
        }
        val recycler = rewardList
        (recycler.findViewHolderForAdapterPosition(position) as? RewardPostViewHolder)?.let { holder ->
            adapter.stopPlayback()
            var play = false
            //判断视频的位置
            Timber.i("$position")
            if (CommonUtils.isIndexOutOfBounds(position, adapter.items)) {
                Timber.tag("PostVideo").w("Key.hasPendingUpdate $$position")
            } else {
                val post = adapter.items[position]
                // The first non-audio media entry, the one bind shows, decides whether the post
                // counts as a video.
                val isVideo = post.mediaList.firstOrNull { it.isAudioMedia().not() }?.isVideoMedia() == true
                Timber.tag("PostVideo").i("Key.hasPendingUpdate $$isVideo")
                if (isVideo) {
                    adapter.playingPosition = position
                    adapter.playingHolder = holder
                    holder.play()
                    // Both the adapter's listener and the passed-in callback receive onPostRefresh
                    // once playback has started.
                    adapter.listener?.onPostRefresh()
                    play = true
                }
            }
            Timber.tag("PostVideo").i("Key.hasPendingUpdate $$play")
            if (play && callback != null) {
                //开始播放后通知回调刷新
                callback.onPostRefresh()
            }
            return play
        }
        return false
    }
}
