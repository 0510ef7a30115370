/*
 * Base RecyclerView adapter that keeps items in one mutable list and leaves layout choice and
 * binding to subclasses. Listeners stored by the setters are attached to each item view as its
 * holder is created. The companion handlers pass the holder's layout position at event time. Each
 * mutation changes the list before sending its notify call.
 */
package com.welvidor.ivp.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import unnamed.ClickRouter

abstract class BaseListAdapter<T>(list: List<*>?) :
  RecyclerView.Adapter<SparseViewHolder>() {

  private var mClickListener: ItemClickListener? = null
  private var mLongClickListener: OnRecyclerViewItemLongClickListener? = null
  private var mTouchListener: BaseStateMarker? = null

  private var mContextMenuListener: OnRecyclerViewContextMenuListener? = null

  /**
   * Set from the parent in onCreateViewHolder, so getString works only after at least one holder
   * has been created; before that, reading this lateinit throws.
   */
  protected lateinit var mContext: Context
  /**
   * The given list is cast and kept as is rather than copied, so changes made through this adapter
   * show in the caller's list; null starts an empty ArrayList.
   */
  @Suppress("UNCHECKED_CAST")
  protected var mData: MutableList<T> = (list as MutableList<T>?) ?: ArrayList()

  abstract fun bindData(holder: SparseViewHolder, position: Int, item: T)

  abstract fun getItemLayoutId(viewType: Int): Int

  override fun getItemCount(): Int = mData.size

  /**
   * Each position is its own view type, so getItemLayoutId receives the position: the item at
   * position 3 is inflated with getItemLayoutId(3), and holders are reused only for that same
   * position.
   */
  override fun getItemViewType(position: Int): Int = position

  override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
    bindData(holder, position, mData[position])
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateViewHolder(group: ViewGroup, viewType: Int): SparseViewHolder {
    mContext = group.context
    val itemView: View =
      LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), group, false)
    val holder = SparseViewHolder(itemView)

    // Listeners are checked once per holder here, so they must be set before the list first lays
    // out; holders created earlier keep whatever was attached then.
    if (mClickListener != null) {
      holder.itemView.isClickable = true
      holder.itemView.setOnClickListener(ClickRouter(11, this, holder))
    }
    if (mLongClickListener != null) {
      holder.itemView.setOnLongClickListener { v -> handleLongClick(this, holder, v) }
    }
    if (mTouchListener != null) {
      holder.itemView.setOnTouchListener(DispatchingTouchListener(0, this, holder))
    }

    return holder
  }

  fun setOnItemClickListener(clickListener: ItemClickListener?) {
    mClickListener = clickListener
  }

  fun setOnItemLongClickListener(longClickListener: OnRecyclerViewItemLongClickListener) {
    mLongClickListener = longClickListener
  }

  fun setOnCreateContextMenuListener(listener: OnRecyclerViewContextMenuListener) {
  }

  fun setOnItemTouchListener(listener: BaseStateMarker?) {
    mTouchListener = listener
  }

  fun getString(@StringRes resId: Int): String {
    return mContext.getString(resId)
  }

  fun add(item: T) {
    mData.add(item)
    // Appending to a list of 4 items puts the new one at index 4, which is size - 1 after the add.
    notifyItemInserted(mData.size - 1)
  }

  fun add(index: Int, item: T) {
    mData.add(index, item)
    notifyItemInserted(index)
  }

  fun change(index: Int, item: T) {
    mData.removeAt(index)
    mData.add(index, item)
    notifyItemChanged(index)
  }

  fun remove(index: Int) {
    mData.removeAt(index)
    notifyItemRemoved(index)
  }

  fun clear() {
    mData?.also {
      it.clear()
      notifyDataSetChanged()
    }
  }

  /**
   * Replaces all contents; a null or empty argument leaves the adapter empty and still refreshes
   * it.
   */
  fun addAll(data: List<T>?) {
    mData.clear()

    if (data?.isNotEmpty() == true) {
      mData.addAll(data)
    }

    notifyDataSetChanged()
  }

  /**
   * Appends without clearing; a null or empty list changes nothing and sends no notification.
   */
  fun add(list: List<T>?) {
    if (list?.isNotEmpty() == true) {
      mData.addAll(list)
      notifyDataSetChanged()
    }
  }

  fun append(list: List<T>?) {
    if (list?.isNotEmpty() == true) {
      mData.addAll(list)
      notifyDataSetChanged()
    }
  }

  fun getData(): List<T> = mData

  /** The same list for callers that read it as a property; getData() keeps the Java form. */
  @get:JvmName("dataList")
  val data: MutableList<T>
    get() = mData

  /** Bodies of the item view listeners attached in [onCreateViewHolder]. */
  companion object {
    @JvmStatic
    fun handleLongClick(
      adapter: BaseListAdapter<*>,
      holder: SparseViewHolder,
      view: View,
    ): Boolean {
      val clickListener = adapter.mLongClickListener!!
      // layoutPosition is read when the event fires, so it counts rows inserted or removed since
      // binding; the returned boolean tells the view whether the press was consumed.
      val position = holder.layoutPosition

      return clickListener.onItemLongClick(view, position)
    }

    @JvmStatic
    fun handleClick(
      adapter: BaseListAdapter<*>,
      holder: SparseViewHolder,
    ) {
      adapter.mClickListener?.onItemClick(holder.itemView, holder.layoutPosition)
    }

    @JvmStatic
    fun handleTouch(
      adapter: BaseListAdapter<*>,
      holder: SparseViewHolder,
      v: View,
      event: MotionEvent
    ) {
      val handler = adapter.mTouchListener!!
      val position = holder.layoutPosition
      handler.onPageSwipe(v, event, position)
    }
  }
}
