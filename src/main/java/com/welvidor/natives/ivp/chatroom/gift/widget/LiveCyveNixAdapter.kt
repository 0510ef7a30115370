/*
 * Shows the list of GiftItemInfo entries passed to the constructor, one item_dialog_gift_package
 * cell each. onCreateViewHolder inflates the cell, and the inner ViewHolder looks up the icon,
 * name and count views once. onBindViewHolder then hands the entry at that position to bindInfo.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.gift.bindGiftIcon
import com.welvidor.natives.ivp.sdk.R

class LiveCyveNixAdapter(
    private val items: ArrayList<GiftItemInfo> = arrayListOf()
) : RecyclerView.Adapter<LiveCyveNixAdapter.ViewHolder>() {

    /**
     * The count comes straight from the constructor list, and nothing in this adapter changes that
     * list.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val e = items[position]
        holder.bindInfo(e)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_gift_package, parent, false)
        return ViewHolder(v)
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.iv_gift)
        private val nameText: TextView = view.findViewById(R.id.tv_gift)
        private val countText: TextView = view.findViewById(R.id.tv_num)

        @SuppressLint("SetTextI18n")
        fun bindInfo(info: GiftItemInfo) {
            Timber.d("package info: $info")
            // The icon is bound from both the icon field and resId.
            icon.bindGiftIcon(info.icon, info.resId)
            // The name is resolved through asString with the view's own context.
            nameText.text = info.name.asString(nameText.context)
            // The count is blank for type 4 entries and for a zero count. Otherwise num 5 shows as
            // "x 5".
            countText.text = when {
                info.type == 4 -> ""
                info.num == 0 -> ""
                else -> "x ${info.num}"
            }
        }
    }
}
