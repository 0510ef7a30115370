/*
 * View holder that caches child views by id so each id is looked up in the item view once.
 */
package com.welvidor.ivp.core.base

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CachedViewHolder(
  view: View,
) : RecyclerView.ViewHolder(view) {
  private val views: SparseArray<View> = SparseArray()

  fun findCachedView(id: Int): View? {
    var v = views[id]
    // A missing id stores null, so it is searched again on the next call.
    if (v == null) {
      v = itemView.findViewById(id)
      views.put(id, v)
    }

    return v
  }

  fun getTextView(id: Int): TextView {
    return findCachedView(id)!! as TextView
  }
}
