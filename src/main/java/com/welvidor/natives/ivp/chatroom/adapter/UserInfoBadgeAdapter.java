/*
 * Shows one badge image per string in the list. Each string is handed to BitmapHelper to load into
 * the row's image view, and an empty string falls back to a local drawable.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import android.widget.ImageView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/**
 * 用户信息徽章适配器
 */

public class UserInfoBadgeAdapter extends BaseRecyclerAdapter<String> {

    public UserInfoBadgeAdapter(List<String> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_userinfo_desc_badge;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, String item) {
        ImageView imageView = viewHolder.getImageView(R.id.iv_user_badge);
        // An empty string gets the ivp_chatroom_badge_bg drawable and returns before any load;
        // items must be non-null, since isEmpty is called on each one.
        if (item.isEmpty()) {
            imageView.setImageResource(R.drawable.ivp_chatroom_badge_bg);
            return;
        }
        BitmapHelper.loadImage(mContext, imageView, item);
    }
}
