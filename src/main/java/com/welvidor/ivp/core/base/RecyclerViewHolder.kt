package com.welvidor.ivp.core.base

import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of [BaseRecyclerAdapter]: looks each child view up once by id and caches it.
 */
open class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    fun getView(@IdRes id: Int): View = findCached(id)

    private fun findCached(id: Int): View {
        var view: View? = views[id]
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view!!
    }

    @JvmName("getTypedView")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T = findCached(id) as T

    fun getTextView(@IdRes id: Int): TextView = findCached(id) as TextView

    fun getImageView(@IdRes id: Int): ImageView = findCached(id) as ImageView

    fun getButton(@IdRes id: Int): Button = findCached(id) as Button
}
