/*
 * Spreads the RecyclerView width left over after spacing times itemCount evenly between items,
 * with no offset on the first item's left or the last item's right.
 */
package com.welvidor.ivp.core.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EvenSpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        val totalSpacing: Int
        var spacingR: Int
        if (itemCount > 1) {
            // For example, width 1000, spacing 200 and 4 items leave 200, and 200/3 gives a gap of
            // 66. The first item gets right 33, middle items get 33 on each side and the last gets
            // left 33. One item, or no leftover width, adds nothing.
            totalSpacing = parent.measuredWidth - (spacing * itemCount)
            spacingR = totalSpacing / (itemCount - 1)
            if (totalSpacing <= 0) return

            if (position == 0) {
                outRect.set(0, 0, spacingR / 2, 0)
            } else if (position == itemCount - 1) {
                outRect.set(spacingR / 2, 0, 0, 0)
            } else {
                spacingR /= 2
                outRect.set(spacingR, 0, spacingR, 0)
            }
        }
    }
}
