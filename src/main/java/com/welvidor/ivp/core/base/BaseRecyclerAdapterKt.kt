/*
 * Base RecyclerView adapter that keeps one mutable ArrayList of items and leaves the choice of row
 * layout to subclasses through getItemLayoutId. Each mutation method changes the list and then
 * sends its matching notify call, either for a single item or range or as a full
 * notifyDataSetChanged. onCreateViewHolder inflates the row, records the parent's context, and
 * routes click, touch, long-click and context-menu events to whichever listener is set when the
 * event fires, passing the holder's layout position. RecyclerViewHolder caches view lookups by id.
 */
package com.welvidor.ivp.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapterKt<T>(
    list: ArrayList<T> = arrayListOf()
) : RecyclerView.Adapter<BaseRecyclerAdapterKt.RecyclerViewHolder>() {

    /**
     * This is the very list passed in, not a copy, and dataList and itemList return it too, so
     * changes made through those references send no notify call.
     */
    var items: ArrayList<T> = list

    val dataList: ArrayList<T>
        get() = items

    /** The same list again, under the name the adapters' binds read. */
    val itemList: ArrayList<T>
        get() = items

    /**
     * Null until the first view holder is created; after that it holds the context of the last
     * parent seen.
     */
    var context: Context? = null
    private var itemClickListener: OnRecyclerViewItemClickListener? = null
    private var touchListener: OnRecyclerViewItemTouchListener? = null
    private var itemLongClickListener: OnRecyclerViewItemLongClickListener? = null
    private var contextMenuListener: OnRecyclerViewContextMenuListener? = null

    fun add(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Replaces rather than appends: the list is cleared first, so a null or empty argument leaves
     * the adapter empty.
     */
    fun addAll(list: List<T>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * A null or empty list does nothing; position must be within 0..size or ArrayList.addAll
     * throws IndexOutOfBoundsException.
     */
    fun add(position: Int, list: List<T>?) {
        when (list != null && list.isNotEmpty()) {
            true -> {
                items.addAll(position, list)
                notifyItemRangeInserted(position, list.size)
            }
            false -> {}
        }
    }

    fun add(list: List<T>?) {
        when (list != null && list.isNotEmpty()) {
            true -> {
                items.addAll(list)
                notifyDataSetChanged()
            }
            false -> {}
        }
    }

    fun add(position: Int, item: T) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun remove(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Removes and then reinserts at the same index, so the size stays the same and the row is
     * reported as changed, not as moved.
     */
    fun change(position: Int, item: T){
        items.removeAt(position)
        items.add(position,item)
        notifyItemChanged(position)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    abstract fun getItemLayoutId(viewType:Int ): Int

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        this.itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnRecyclerViewItemLongClickListener) {
        itemLongClickListener = listener
    }

    fun setOnItemTouchListener(listener: OnRecyclerViewItemTouchListener?) {
        this.touchListener = listener
    }

    fun setOnCreateContextMenuListener(listener: OnRecyclerViewContextMenuListener) {
        contextMenuListener = listener
    }

    /**
     * The parameter shadows the field, so this.items is the adapter's list and items is the
     * argument.
     */
    fun appendItems(items:ArrayList<T>?){
        if(items!=null && items.size>0){
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false)
        val viewHolder = RecyclerViewHolder(view)
        viewHolder.itemView.setOnClickListener {
            // Each listener is read when the event fires, not captured here, so listeners set
            // after holders exist still take effect.
            itemClickListener?.onItemClick(viewHolder.itemView, viewHolder.layoutPosition)
        }
        viewHolder.itemView.isClickable = true
        viewHolder.itemView.setOnTouchListener { v, event ->
            touchListener?.onItemTouch(v, event, viewHolder.layoutPosition)
            // Returning false leaves the touch unconsumed, so the row's click and long-click
            // handling still run.
            false
        }
        viewHolder.itemView.setOnLongClickListener {
            // The event counts as consumed only when a listener exists and returns true; with no
            // listener, ?: false lets it pass on.
            itemLongClickListener?.onItemLongClick(
                it,
                viewHolder.layoutPosition
            ) ?: false
        }
        viewHolder.itemView.setOnCreateContextMenuListener { menu, v, menuInfo ->
            contextMenuListener?.onContextMenu(menu, v, menuInfo, viewHolder.layoutPosition)
        }
        return viewHolder
    }

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val views = SparseArray<View>()

        /**
         * A cache miss calls findViewById and stores the result; a null result is stored too, so
         * that id is searched again on every call.
         */
        fun <T : View> findView(@IdRes id: Int): T {
            var view: View? = views[id]
            if (view == null) {
                view = itemView.findViewById(id)
                views.put(id, view)
            }
            // The cast is unchecked, so asking for the wrong view type fails where the caller uses
            // the result.
            return view as T
        }

        fun requireView(@IdRes id: Int) = findView<View>(id)


        fun findTextView(@IdRes id: Int): TextView {
            return findView(id)
        }

        fun findImageView(@IdRes id: Int): ImageView {
            return findView(id)
        }

        fun findButton(@IdRes id: Int): Button {
            return findView(id)
        }


    }

}
