package com.welvidor.natives.ivp.mainpage.live.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridSpacingItemDecoration
import com.welvidor.ivp.core.util.intDpToPx

/**
 * The gaps of the live-room cover grids (followed and watched rooms): [spanCount] equal columns
 * with an 8dp gap between and around the covers.
 */
class PersonalizedGridItemDecoration(spanCount: Int) : RecyclerView.ItemDecoration() {

    private val grid = GridSpacingItemDecoration(spanCount, 8.intDpToPx())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        grid.getItemOffsets(outRect, view, parent, state)
    }
}
