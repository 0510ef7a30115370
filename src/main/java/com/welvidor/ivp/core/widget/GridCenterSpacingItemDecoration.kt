/*
 * Splits horizontal spacing across grid columns so that every column's offsets sum to the same
 * width. With includeEdge, the outer edges and the first row also get spacing and every item gets
 * bottomSpacing; otherwise the last row gets no bottom offset.
 */
package com.welvidor.ivp.core.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridCenterSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val bottomSpacing: Int,
    private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        val totalCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val rows = totalCount / spanCount + if (totalCount % spanCount == 0) 0 else 1

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30, so inner gaps are 30. Without edges they get left 0, 10, 20 and right
            // 20, 10, 0.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = bottomSpacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = 0
            }
            // rows is totalCount divided by spanCount, rounded up. For example, 7 items in 3
            // columns make 3 rows, so positions 0 to 5 get bottomSpacing and position 6 does not.
            if (position < (rows - 1) * spanCount) {
                outRect.bottom = bottomSpacing
            }
        }
    }
}
