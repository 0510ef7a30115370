/*
 * Sets span sizes for the two-column grid from the adapter's current data.
 */
package app.livehome

import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel

class WatchedSpanSizeLookup(private val fragment: WatchedFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val data = fragment.watchedAdapter.getData()
        val d = data.get(position)
        // Normal host rows take one of two spans, so two share a row; titles and placeholders take
        // both.
        return if (d is LivePersonalizedUIModel.Normal) 1 else 2
    }
}
