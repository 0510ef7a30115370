/*
 * Sets how many grid columns each position spans, based on the paging adapter's view type.
 */
package app.mainhost

import androidx.recyclerview.widget.GridLayoutManager
import app.mainhost.MainHostFragment

/**
 * [MainHostFragment] 列表的跨列规则: 类型 1 的项占两列, 其余占一列。
 */
class HostSpanSizeLookup(
    private val host: MainHostFragment,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // For example, a view type 1 item spans 2 columns.
        return if (host.pagingAdapter.getItemViewType(position) == 1) {
            2
        } else {
            1
        }
    }
}
