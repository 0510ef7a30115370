/*
 * Applies one-argument events to the host's list. Type 0 forwards a play event to the adapter's
 * togglePlaying. Any other type scrolls the list back to its top.
 */
package app.mainhost

import androidx.recyclerview.widget.LinearLayoutManager
import app.mainhost.MainHostFragment
import app.mainhost.MainHostPlayEvent
import app.lazy2.OneShot

/**
 * [MainHostFragment] 的单参数回调, 由 [type] 选择: 0 切换封面播放, 其他 回到列表顶部。
 */
class HostPagingHandler(
    private val host: MainHostFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                (value as MainHostPlayEvent).also { event ->
                    host.pagingAdapter.togglePlaying(event.position, event.play)
                }
            }
            else -> {
                val oneShot = value as OneShot<Boolean>
                // Only a take() result of exactly true scrolls; false and null do nothing.
                if (oneShot.take() == true) {
                    // The binding can be null when the view is gone, so the scroll is skipped
                    // then.
                    if (host.binding != null) {
                        // The cast also accepts a GridLayoutManager, since it subclasses
                        // LinearLayoutManager. The scroll is skipped when item 0 is already fully
                        // visible.
                        if (host.binding!!.recyclerview.layoutManager.let { it as LinearLayoutManager }
                                .findFirstCompletelyVisibleItemPosition() != 0
                        ) {
                            host.binding!!.recyclerview.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }
}
