/*
 * Fills each user action row with an icon and a label, both taken from the item as Android
 * resource ids and placed into the item_user_action layout.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.UserActionBean;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/**
 * 用户动作适配器
 */

public class UserActionAdapter extends BaseRecyclerAdapter<UserActionBean> {

    public UserActionAdapter(List<UserActionBean> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_action;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, UserActionBean item) {
        ImageView imageView = viewHolder.getImageView(R.id.iv_item_user_action);
        TextView textView = viewHolder.getTextView(R.id.tv_item_user_action);
        // Both views are set on every bind, since holders are reused across rows and would
        // otherwise show a previous item's icon or text.
        imageView.setImageResource(item.getDrawableId());
        textView.setText(item.getStringId());
    }
}
