/*
 * Sets up a RecyclerView as a three-column grid for a DecorationListAdapter, looking up each row's
 * span from the adapter's current list.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupGrid(effectAdapter: DecorationListAdapter<*>) {
    val gridLayoutManager = GridLayoutManager(context, 3)
    // Decorations take one column, every other row spans the full width
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // For example, a Separator then four decorations gives one full row, a row of three,
            // then the fourth alone.
            return if (effectAdapter.currentList[position] is DecorationUIModel.Decoration) {
                1
            } else {
                3
            }
        }
    }

    adapter = effectAdapter
    layoutManager = gridLayoutManager
    itemAnimator = null
}
