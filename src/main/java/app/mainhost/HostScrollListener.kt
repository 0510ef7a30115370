/*
 * Starts cover playback once a fling on the host's grid comes to rest. host.lastPosition holds the
 * previous scroll state between calls.
 */
package app.mainhost

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mainhost.MainHostFragment
import app.live.LiveBanner

/**
 * [MainHostFragment] 列表的滚动监听, 惯性滚动停止后更新播放位置。
 */
class HostScrollListener(
    private val host: MainHostFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only a SETTLING to IDLE transition qualifies, so a drag released without a fling
        // (DRAGGING to IDLE) starts nothing.
        if (host.lastPosition == RecyclerView.SCROLL_STATE_SETTLING
            && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // NO_POSITION means no item is fully visible.
            if (firstPosition == RecyclerView.NO_POSITION) return
            // 首个完整可见项是 banner 时改用下一项
            val isLiveBanner = host.pagingAdapter.peek(firstPosition) is LiveBanner
            val displayPosition = firstPosition + if (isLiveBanner) 1 else 0
            host.getCoverViewModel().tryPlayWhenIdle(displayPosition)
        }
        // The state is stored after the check, so the next call compares against this one.
        host.lastPosition = newState
    }
}
