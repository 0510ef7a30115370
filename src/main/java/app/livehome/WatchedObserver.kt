/*
 * Applies one kind of update to WatchedFragment's list, chosen by mode. Watched hosts replace the
 * adapter contents, recommended hosts are appended under a title, and a one-shot flag scrolls the
 * grid back to the top.
 */
package app.livehome

import androidx.recyclerview.widget.GridLayoutManager
import app.lazy2.OneShot
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel

// mode 0: watched hosts, 1: recommended hosts, else: scroll-to-top event
class WatchedObserver(val fragment: WatchedFragment, val mode: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> run {
                val beans = value as List<LivePersonalizedBean>
                // Clearing first makes the watched list start a fresh page, and the refresh
                // animation ends whatever the result.
                fragment.watchedAdapter.clear()
                fragment.binding!!.refreshLayout.finishRefresh()
                if (beans.isEmpty()) {
                    // With no beans, a single placeholder row is shown; return leaves invoke
                    // itself because run is inline.
                    fragment.watchedAdapter.add(LivePersonalizedUIModel.EMPTY("没有看过的主播"))
                    return
                }
                fragment.addBeans(beans)
            }

            1 -> run {
                val beans = value as List<LivePersonalizedBean>?
                if (!beans.isNullOrEmpty()) {
                    val t = LivePersonalizedUIModel.Title()
                    fragment.watchedAdapter.add(t)
                    fragment.addBeans(beans)
                }
            }

            else -> {
                val b = (value as OneShot<*>).take()
                // Only a taken value of true acts; null or false does nothing.
                if (b == true) {
                    val lm = fragment.binding!!.watchList.layoutManager as GridLayoutManager
                    if (lm.findFirstCompletelyVisibleItemPosition() != 0) fragment.binding!!.watchList.scrollToPosition(
                        0
                    )
                }
            }
        }
    }
}
