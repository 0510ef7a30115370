/*
 * Binds each room audience entry to one row of the chat user list. The row shows the name from
 * MysteryUtil.displayNickname, which also receives the entry's mystery flag and the adapter
 * context.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.MysteryUtil;

import java.util.List;

public class ChatUserAdapter extends BaseRecyclerAdapter<RoomAudienceInfo> {

    public ChatUserAdapter(List<RoomAudienceInfo> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_chat_user;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RoomAudienceInfo item) {
        // Only the nickname text is set, so no other field of the entry reaches the row.
        holder.getTextView(R.id.tv_item_chat_user).setText(MysteryUtil.displayNickname(mContext, item.name, item.isMystery));
    }
}
