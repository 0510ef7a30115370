/*
 * Binds each InputUser to an item_chat_user row, showing its display text in the row's TextView.
 */
package com.welvidor.natives.ivp.chatroom.input

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.truncateNickname
import com.welvidor.natives.ivp.sdk.R

class ChatUserAdapter(list: MutableList<InputUser>) : BaseRecyclerAdapter<InputUser>(list) {

    override fun getItemLayoutId(position: Int) = R.layout.item_chat_user

    override fun bindData(holder: RecyclerViewHolder, position: Int, info: InputUser) {
        holder.getTextView(R.id.tv_item_chat_user).run {
            // displayText needs the view's context to resolve, and the resolved text then passes
            // through truncateNickname.
            text = info.displayText.resolve(context).truncateNickname()
        }
    }
}
