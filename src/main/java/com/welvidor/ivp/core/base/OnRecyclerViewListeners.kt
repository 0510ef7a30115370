package com.welvidor.ivp.core.base

import android.view.ContextMenu
import android.view.MotionEvent
import android.view.View

/** The item click listener of [BaseRecyclerAdapterKt]: the same shape as [ItemClickListener]. */
typealias OnRecyclerViewItemClickListener = ItemClickListener

/** The item click listener that action dispatchers implement: the same shape as [ItemClickListener]. */
typealias OnItemClickListener = ItemClickListener

fun interface OnRecyclerViewItemLongClickListener {
    fun onItemLongClick(view: View, position: Int): Boolean
}

fun interface OnRecyclerViewItemTouchListener {
    fun onItemTouch(view: View, event: MotionEvent, position: Int)
}

fun interface OnRecyclerViewContextMenuListener {
    fun onContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?, position: Int)
}
