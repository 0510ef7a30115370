/*
 * Lists GiftPopSelectItem rows in a popup menu, and BaseRecyclerAdapter binds each one into the
 * shared popmenu item layout. bindData writes the content with setNicknameText when useStyledText
 * is set, or as plain text otherwise, then colors it by the selected flag.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.graphics.Color
import android.widget.TextView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.sdk.R

class GiftPopSelectAdapter(
    list: MutableList<GiftPopSelectItem> = mutableListOf(),
    private val useStyledText: Boolean = false,
) : BaseRecyclerAdapter<GiftPopSelectItem>(list) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.ivp_common_chatroom_popmenu_item
    }

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: GiftPopSelectItem
    ) {
        val textView: TextView = holder.getTextView(R.id.tv_item)
        if (useStyledText) {
            textView.setNicknameText(item.content)
        } else {
            textView.text = item.content
        }
        // The color is set on every bind, so a recycled row that was once selected goes back to
        // white.
        textView.setTextColor(if (item.selected) Color.parseColor("#FB596D") else Color.WHITE)
    }
}
