/*
 * Spaces a grid of posts whose column count can depend on position. Spacing is split between left
 * and right so each column gets the same total horizontal inset, and bottom spacing is added to
 * every row but the last.
 */
package com.welvidor.natives.ivp.post

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PostItemDecoration(
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter == null) {
            return
        }

        val itemCount = parent.adapter!!.itemCount
        val currentPosition = parent.getChildAdapterPosition(view)
        val stepCount = PostHelperKt.getStepCount(itemCount, currentPosition)
        // Ceiling division. For example, 7 items with 3 columns gives 2 + 1 = 3 rows.
        val rowCount = itemCount / stepCount + if (itemCount % stepCount != 0) 1 else 0
        val stepIndex = PostHelperKt.getStepOffset(itemCount, currentPosition)

        // With spacing 30 and 3 columns: index 0 gets left 0 and right 20, index 1 gets 10 and 10,
        // and index 2 gets 20 and 0. Each column's insets add up to 20.
        outRect.left = spacing * stepIndex / stepCount
        outRect.right = spacing - spacing * (stepIndex + 1) / stepCount

        // Only the top row is given an explicit top of 0. Other rows keep the incoming value.
        if (currentPosition < stepCount) {
            outRect.top = 0
        }

        if (currentPosition < stepCount * (rowCount - 1)) {
            outRect.bottom = spacing
        }
    }
}
