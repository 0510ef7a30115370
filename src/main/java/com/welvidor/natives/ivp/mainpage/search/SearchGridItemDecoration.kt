/*
 * Adds spacing around host-card cells in a grid of spanCount columns and gives every other row
 * type zero offsets.
 */
package com.welvidor.natives.ivp.mainpage.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.intDpToPx

class SearchGridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int = 8.intDpToPx(),
    private val edgeSpacing: Int = 12.intDpToPx(),
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(position) ?: 0
        // Only view types 2 and 4, the Search and Recommend cards of SearchAdapter, get spacing. A
        // missing adapter counts as type 0.
        if (viewType != 2 && viewType != 4) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The column is the adapter position modulo spanCount, counted over all rows, including
        // those that are not cards.
        val column = position % spanCount
        val firstColumnAdd = if (column == 0) Math.abs(spacing - edgeSpacing) else 0
        val lastColumnAdd =
            if (column == spanCount - 1) Math.abs(spacing - edgeSpacing) else 0
        // The spacing is split so that the edges of neighbouring cells add up to spacing, while
        // the outer edges get edgeSpacing. For example, with spanCount 2, spacing 8 and
        // edgeSpacing 12, column 0 gets left 8+4=12 and right 4, and column 1 gets left 8−4=4 and
        // right 8+4=12, leaving a gap of 4+4=8 between them.
        outRect.left = spacing - column * spacing / spanCount + firstColumnAdd
        outRect.right = (column + 1) * spacing / spanCount + lastColumnAdd
        // Only the first spanCount positions get top spacing. Every cell gets bottom spacing, so
        // the bottom offset alone separates later rows.
        if (position < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
