/*
 * Shows badge image URLs in a RecyclerView, inflating item_user_badge for every view type and
 * loading each URL into the item's ImageView through BitmapHelper.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class UserBadgeAdapter extends BaseRecyclerAdapter<String> {

    public UserBadgeAdapter(List<String> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_badge;
    }

    @Override
    public void bindData(RecyclerViewHolder helper, int position, String item) {
        ImageView imageView = helper.getImageView(R.id.iv_item_user_badge);
        // Null or empty URLs skip loading, which leaves whatever image a recycled view already
        // showed.
        if (!TextUtils.isEmpty(item)) {
            BitmapHelper.loadImage(mContext, imageView, item);
        }
    }
}
