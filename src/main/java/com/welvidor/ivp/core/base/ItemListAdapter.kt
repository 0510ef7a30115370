/*
 * Adapter base whose holders always get click, touch, long-click and context-menu listeners,
 * whatever clickListener holds; subclasses only map view types to layouts.
 */
package com.welvidor.ivp.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewTouchListener
import unnamed.ClickRouter

abstract class ItemListAdapter : RecyclerView.Adapter<CachedViewHolder>() {

  /**
   * Must be assigned before RecyclerView first asks for the item count, or reading this lateinit
   * throws.
   */
  lateinit var items: ArrayList<Any>

  var clickListener: ItemClickListener? = null

  abstract fun getItemLayoutId(viewType: Int): Int

  final override fun getItemCount(): Int = items.size

  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CachedViewHolder {
    // Unless getItemViewType is overridden, every row reports type 0, so this receives 0.
    val layoutId = getItemLayoutId(viewType)
    val holder =
      CachedViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    holder.itemView.setOnClickListener(ClickRouter(12, this, holder))
    holder.itemView.isClickable = true
    holder.itemView.setOnTouchListener(ViewTouchListener(this, holder))
    holder.itemView.setOnLongClickListener(
      LongClickDispatcher(
        this@ItemListAdapter,
        holder,
      )
    )
    holder.itemView.setOnCreateContextMenuListener(
      ContextMenuDispatcher(
        this@ItemListAdapter,
        holder,
      )
    )
    return holder
  }
}
