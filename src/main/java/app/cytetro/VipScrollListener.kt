/*
 * Scroll listener that refreshes VipActivity's privileges when a list comes to rest. It shares the
 * activity's resumed flag, which picks a delayed update or an immediate one. The same flag decides
 * whether a slow settle is cut short in onScrolled, and the listener resets it once scrolling is
 * no longer settling.
 */
package app.cytetro

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.LogHolder
import com.welvidor.natives.ivp.mainpage.vip.VipActivity

class VipScrollListener(
    private val vipActivity: VipActivity,
    private val linearLayoutManager: LinearLayoutManager,
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        linearLayoutManager.findFirstVisibleItemPosition()
        LogHolder.logger.log()
        // When scrolling stops while resumed is false, updateRunnable is posted after 200 ms.
        // Otherwise the privileges update at once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!vipActivity.resumed) {
                recyclerView.postDelayed(vipActivity.updateRunnable, 200L)
            } else {
                vipActivity.updateVisiblePrivileges()
            }
        }
        // Any state other than settling clears resumed. So the flag survives a fling's settle
        // phase but is gone by the next drag or idle.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
            vipActivity.resumed = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // While settling with resumed false, a vertical step between -3 and 3 inclusive stops the
        // scroll. A step of 2 stops it, and a step of 4 lets it continue.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && !vipActivity.resumed) {
            if (dy >= -3 && dy < 4) {
                recyclerView.stopScroll()
            }
        }
    }
}
