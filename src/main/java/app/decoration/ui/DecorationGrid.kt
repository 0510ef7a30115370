/*
 * Sets up a RecyclerView as a three-column grid for the given adapter, takes each row's span size
 * from that adapter, and turns off item animations.
 */
package app.decoration.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.setupGrid(effectAdapter: DecorationListAdapter) {
    val view = this
    val gridLayoutManager = GridLayoutManager(view.context, 3).also {
        it.spanSizeLookup = DecorationSpanSizeLookup(effectAdapter)
    }
    view.adapter = effectAdapter
    view.layoutManager = gridLayoutManager
    view.itemAnimator = null
}
