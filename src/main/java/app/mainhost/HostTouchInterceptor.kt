/*
 * Watches touches on the list without consuming them, only to stop ancestors from taking over a
 * gesture that began on a banner item.
 */
package app.mainhost

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.mainpage.live.adapter.BannerViewHolder

class HostTouchInterceptor : RecyclerView.OnItemTouchListener {
    // A touch that starts on a banner keeps the parent from intercepting the gesture.
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            val child = rv.findChildViewUnder(e.x, e.y)
            // A null view holder fails the is-check, so touches on items without a bound holder
            // are left alone.
            if (child != null && rv.findViewHolderForAdapterPosition(rv.getChildAdapterPosition(child)) is BannerViewHolder) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Returning false every time leaves all events to the RecyclerView and its children, so
        // onTouchEvent here is never called.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

}
