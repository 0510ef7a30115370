/*
 * Shows groups of AiModel as pages of a RecyclerView, each page listing one group through an inner
 * StyleAdapter. The current choice is kept as one StylePosition (group, index) in `selected`,
 * seeded from the first model flagged selected. Tapping an item on any page unflags the old model
 * by replacing it with a copy, flags the new one, rebinds the old page if it differs, refreshes
 * the current page's list and passes the position to the listener.
 */
package ai.style

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R

/**
 * 风格分页列表：每页用一个 StyleAdapter 展示一组风格
 */
class StylePageAdapter(
    var styles: List<ArrayList<AiModel>>,
    val listener: StyleSelectListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Runs during construction, after `styles` is set; if several models start flagged, only the
     * first is tracked, and only that one is unflagged on the next tap.
     */
    var selected = findSelectedPosition()

    fun findSelectedStyle(): AiModel? {
        for (list in styles) {
            for (style in list) {
                if (style.selected) {
                    return style
                }
            }
        }
        return null
    }

    /**
     * The returns inside the inline forEachIndexed lambdas leave the whole function, so the first
     * match wins: for [[a], [b, c*]] the result is StylePosition(1, 1).
     */
    fun findSelectedPosition(): StylePosition? {
        styles.forEachIndexed { indexA, list ->
            list.forEachIndexed { indexB, style ->
                if (style.selected) {
                    return StylePosition(indexA, indexB)
                }
            }
        }

        return null

    }

    fun clearSelection(position: StylePosition?) {
        if (position == null) return
        // Models are swapped for copies rather than changed, so the list slot receives a new
        // instance.
        styles[position.group][position.index] =
            styles[position.group][position.index].copy(selected = false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return StyleListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.page_ai_style, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as StyleListViewHolder
        val list = styles[position]
        val adapter = StyleAdapter { index: Int ->
            // 取消旧的选中项，选中当前页的第 index 个风格
            val previous = selected
            clearSelection(previous)
            styles[position][index] = styles[position][index].copy(selected = true)
            selected = StylePosition(position, index)
            // The old choice sits on another page, so that page is rebound to drop its highlight;
            // a tap on the same page is covered by the refresh below.
            if (previous != null && previous.group != position) {
                notifyItemChanged(previous.group)
            }
            // The submitted list was changed in place rather than replaced, so the inner adapter
            // is told to redraw every item.
            holder.styleList.adapter?.notifyDataSetChanged()
            listener?.invoke(StylePosition(position, index))
        }


        // With no item animator, the full refresh redraws without change animations.
        holder.styleList.itemAnimator = null
        holder.styleList.adapter = adapter
        adapter.submitList(list)
    }

    override fun getItemCount(): Int {
        return styles.size
    }
}
