/*
 * Supplies a grid with one cell per seal id: each cell inflates the seal grid item layout once,
 * caches its ImageView in a ViewHolder kept as the view's tag, and on reuse only rebinds the image
 * for the id at that position.
 */
package com.welvidor.natives.ivp.chatroom.seal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.welvidor.natives.ivp.sdk.R

class SealAdapter(private val sealIds: IntArray) : BaseAdapter() {

    inner class ViewHolder {
        var icon: ImageView? = null
    }

    override fun getCount(): Int {
        return sealIds.size
    }

    override fun getItem(position: Int): Int {
        return sealIds[position]
    }

    /**
     * Ids equal positions, while getItem returns the seal id itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        val holder: ViewHolder
        val view: View
        when (convertView) {
            null -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ivp_common_room_seal_gridview_item, parent, false)
                holder = ViewHolder()
                holder.icon = view.findViewById(R.id.iv_sealItem)
                view.tag = holder
            }
            else -> {
                view = convertView
                // A recycled view carries the ViewHolder set when it was inflated above, so this
                // cast relies on convertView having come from this adapter.
                holder = view.tag as ViewHolder
            }
        }

        val sealId = sealIds[position]
        holder.icon?.setSealImage(sealId)
        return view
    }
}
