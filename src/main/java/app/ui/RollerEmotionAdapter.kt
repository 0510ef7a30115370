/*
 * Feeds a pager of emotion grids: each entry in items is one page's list, and getView binds that
 * list to an inner EmotionAdapter in a reusable GridView. Clicks on a grid go to an
 * ItemClickHandler holding this adapter. That handler reads owner to find the input field and page
 * flow, so owner has to be set for taps to insert anything.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import app.emotion.EmotionAdapter
import app.emotion.EmotionGridHolder
import app.emotion.TouchMoveListener
import com.welvidor.natives.ivp.sdk.R

/**
 * Adapter with two modes. Type 1 has one entry per page, each a list fed to an inner emotion grid.
 * Type 0 (a number list with a checkmark, owned by a RollerNumDialog) is in RollerEmotionAdapterUnused.
 */
class RollerEmotionAdapter private constructor(
    private val type: Int,
    var owner: Any?,
) : BaseAdapter() {
    /**
     * Null in type 1 until addList is called, so getCount reports 0 pages before then.
     */
    var items: ArrayList<Any?>?

    constructor() : this(1, null) {
    }

    init {
        items = if ((0 == type)) ArrayList<Any?>() else null
    }


    /** Shows [list] in place of the current items; an empty list clears them. */
    fun addList(list: List<Any?>) {
        // Copies list, so later changes to the caller's list are not shown until addList runs
        // again.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        when (type) {
            0 -> {
                return this.items!!.size
            }
            else -> {
                val items = this.items
                if ((null == items)) return 0
                return items.size
            }
        }
    }

    override fun getItem(position: Int): Any? {
        val item: Any?
        when (type) {
            0 -> {
                item = this.items!!.getOrNull(position)
            }
            else -> {
                // In type 1 the item is just the boxed position, not the page's list.
                item = position as Any
            }
        }
        return item
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return (if ((1 == this.type)) 1 else super.getViewTypeCount())
    }

    override fun getItemViewType(position: Int): Int {
        return (if ((1 == this.type)) position else super.getItemViewType(position))
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        when (type) {
            else -> {
                val self = this
                var convertView = convertView
                // The layout is inflated and its grid set up only when no recycled view is passed
                // in; the holder rides in the view's tag for reuse.
                if ((null == convertView)) {
                    val holder = EmotionGridHolder()
                    convertView = View.inflate(parent.context, R.layout.pager_emotion, null)
                    holder.gridView = convertView.findViewById(R.id.qv_fView_emo_window) as GridView
                    (holder.gridView as GridView).adapter = EmotionAdapter()
                    (holder.gridView as GridView).setSelector(R.drawable.ivp_common_list_item_selectable_background)
                    convertView.tag = holder
                }
                // Every bind replaces the grid's items with this page's list, which must be a
                // MutableList or the cast fails.
                val emotionGridHolder = convertView.tag as EmotionGridHolder
                (emotionGridHolder.gridView.adapter as EmotionAdapter).items = self.items!!.get(position) as MutableList<Any>
                (emotionGridHolder.gridView.adapter as EmotionAdapter).notifyDataSetChanged()
                emotionGridHolder.gridView.setOnTouchListener(TouchMoveListener(0))
                // Type 4 routes taps to the handler's emotion branch, with this adapter as
                // payload.
                emotionGridHolder.gridView.onItemClickListener = ItemClickHandler(4, this)
                view = convertView
            }
        }
        return view
    }
}
