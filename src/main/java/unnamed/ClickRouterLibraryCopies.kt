package unnamed

import androidx.recyclerview.widget.RecyclerView
import carbon.widget.p_2
import carbon.widget.u1_2
import e9.b_2
import e9.g_2
import f9.h_2

/**
 * Decompiled copies of library internals that the shrinker had merged into ClickRouter as its cases 7,
 * 8, 23 and 24, moved out of it: Carbon's adapters' item clicks (the row adapter's per-class and
 * adapter-wide item listeners and its single/multi selection). Carbon's own internals stay out of the
 * build, and nothing in the app makes those cases.
 */
internal object ClickRouterLibraryCopies {
    fun case7(owner: Any, argument: Any) {
        val outer = owner as p_2
        val holder = argument as carbon.widget.y_2
        run {
            outer.a(holder.adapterPosition, holder.itemView)
        }
    }

    fun case8(owner: Any, argument: Any) {
        val holder = owner as carbon.widget.q_2
        val outer = argument as carbon.widget.r_2
        run {
            holder.a(outer.adapterPosition, outer.itemView)
        }
    }

    fun case23(owner: Any, argument: Any) {
        val adapter = owner as b_2
        val itemSelector = argument as RecyclerView.ViewHolder
        run {
            val items = adapter.g
            val itemView = itemSelector.itemView
            val adapterPosition = itemSelector.adapterPosition
            // Negative positions, such as -1 while the holder is unbound, end the click
            // before any listener or selection change runs.
            if (adapterPosition < 0 || adapterPosition >= items.size) {
                return@run
            }
            val item = items[adapterPosition]
            // The per-cell handler is looked up by the item's runtime class. When no entry
            // exists it is skipped and only the adapter-wide listener runs.
            val cell = adapter.b[item.javaClass] as u1_2?
            cell?.a(adapterPosition, itemView, item)

            adapter.a?.a(adapterPosition, itemView, item)
            // Selection changes only when a choice mode is set and the item view is both
            // focusable and clickable. Both listeners above have already run either way.
            if (adapter.e != h_2.NONE && itemView.isFocusable && itemView.isClickable) {
                val choiceMode = adapter.e
                if (choiceMode == h_2.SINGLE) {
                    // SINGLE mode clears the old selection and redraws that row with
                    // payload false before adding the new item, so f never holds more than
                    // one entry. Clicking the selected row again just re-selects it.
                    if (adapter.f.size > 0) {
                        val selectedPosition =
                            adapter.b(adapter.f[0])
                        adapter.f.clear()
                        adapter.notifyItemChanged(selectedPosition, false)
                    }
                    val position = adapter.b(item)
                    adapter.f.add(item)
                    adapter.notifyItemChanged(position, true)
                } else if (choiceMode == h_2.MULTI) {
                    // MULTI mode toggles: a selected item is removed and redrawn with
                    // false, an unselected one is added and redrawn with true.
                    val selectedIndex = adapter.f.indexOf(item)
                    val position = adapter.b(item)
                    if (selectedIndex != -1) {
                        adapter.f.remove(item)
                        adapter.notifyItemChanged(position, false)
                    } else {
                        adapter.f.add(item)
                        adapter.notifyItemChanged(position, true)
                    }
                }
            }
        }
    }

    fun case24(owner: Any, argument: Any) {
        val outer = owner as g_2
        val holder = argument as RecyclerView.ViewHolder
        run {
            outer.a(holder.adapterPosition, holder.itemView)
        }
    }
}
