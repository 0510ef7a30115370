/*
 * Drives video auto-play from scrolling: when the list comes to rest, it works out which cards are
 * on screen, stores that range in the fragment's visiblePositions and asks the fragment to
 * auto-play within it. On the detail list it also posts a PublishPostSuccessEvent for every scroll
 * state change.
 */
package app.post

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackHub
import app.reward.PostLazyListState
import app.ui2.LogHolder
import org.greenrobot.eventbus.EventBus

class PostScrollListener(
    private val fragment: PostListFragment,
    private val recyclerView: RecyclerView,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView, newState: Int,
    ) {
        super.
        onScrollStateChanged(recyclerView, newState)

        // Acts only once scrolling has stopped, auto-play is on and the adapter has no pending
        // update.
        if (!fragment.postAdapter.hasPendingUpdate && PostStateHolder.isFollowed() &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            val layoutManager = this.recyclerView.layoutManager
            // The cast assumes a LinearLayoutManager; any other layout manager makes it throw
            // ClassCastException.
            val mLayoutManager = layoutManager as LinearLayoutManager

            // 拿到屏幕完整可见item位置的第一个和最后一个
            val firstCompletelyItemPos = mLayoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyItemPos = mLayoutManager.findLastCompletelyVisibleItemPosition()
            // 拿到屏幕可见item位置的第一个和最后一个
            val firstVisibleItemPos = mLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPos = mLayoutManager.findLastVisibleItemPosition()
            CallbackHub.logInfo()

            // Fully visible positions are preferred, with a fallback to partly visible ones when
            // no card is fully on screen. For example, one tall card at 3 gives -1/-1 fully
            // visible, so the range becomes [3, 3].
            fragment.visiblePositions = intArrayOf(
                if (firstCompletelyItemPos < 0) firstVisibleItemPos else firstCompletelyItemPos,
                if (lastCompletelyItemPos >= 0) lastCompletelyItemPos else lastVisibleItemPos
            ).also {
                LogHolder.logger.setSessionAction("PostVideo")
                "onPostListScrollStateChanged: ${it.contentToString()}"
                CallbackHub.logInfo()
                fragment.autoPlayVideos(it)
            }
        }

        // Not limited to the idle state, so the detail list posts the event on every scroll state
        // change.
        if (fragment.viewModel.listType == PostLazyListState.DETAIL) {
            EventBus.getDefault().post(PublishPostSuccessEvent())
        }
    }
}
