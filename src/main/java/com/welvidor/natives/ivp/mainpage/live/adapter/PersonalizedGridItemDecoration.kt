package com.welvidor.natives.ivp.mainpage.live.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the host cards (VIEW_TYPE_LIST rows) of a grid with spanCount columns: spacingDp between
 * and around the cells, split so every column keeps the same width. Empty and title rows, which
 * span the whole row, get no offset.
 */
class PersonalizedGridItemDecoration(
    private val spanCount: Int,
    private val spacingDp: Int = 8,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION ||
            parent.adapter?.getItemViewType(position) != VIEW_TYPE_LIST
        ) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val spacing = (spacingDp * parent.resources.displayMetrics.density).toInt()
        // The span index counts columns within the row, so full-width rows before a card do not
        // shift its column; a card spanning several columns ends at its last one.
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        val column = params?.spanIndex ?: (position % spanCount)
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + (params?.spanSize ?: 1)) * spacing / spanCount
        outRect.top = 0
        outRect.bottom = spacing
    }
}
