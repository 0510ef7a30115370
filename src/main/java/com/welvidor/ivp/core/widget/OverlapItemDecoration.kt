/*
 * Gives every item except adapter position 0 a fixed offset, on the left when fromLeft is true and
 * otherwise on the right, so the first item is never shifted.
 */
package com.welvidor.ivp.core.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OverlapItemDecoration(
    private val offset: Int,
    private val fromLeft: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != 0) {
            if (fromLeft) {
                outRect.left = offset
            } else {
                outRect.right = offset
            }
        }
    }
}
