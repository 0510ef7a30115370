/*
 * Shows return-reward items in a RecyclerView, each with an icon picked by its type and a line of
 * text.
 */
package com.welvidor.natives.ivp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.model.ReturnPrize;

import java.util.List;

public class ReturnAdapter extends BaseRecyclerAdapter<ReturnPrize> {
    /**
     * Ordered so that index type minus 1 selects the icon: type 1 gets exp and type 5 gets badge.
     */
    @DrawableRes
    public final int[] iconResIds = {
        R.drawable.dialog_return_gift_exp,
        R.drawable.dialog_return_gift_token,
        R.drawable.dialog_return_gift_conch,
        R.drawable.dialog_return_gift_coin,
        R.drawable.dialog_return_gift_badge
    };

    public ReturnAdapter(List<ReturnPrize> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_return_dialog;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ReturnPrize item) {
        ImageView ivIcon = holder.getImageView(R.id.iv_item_return_prize);
        TextView tvPrize = holder.getTextView(R.id.tv_item_return_prize);

        int type = item.getType();
        // Type 3 gives index 2, the conch drawable. Types outside 1 to 5 leave the icon unchanged,
        // so a reused view keeps its previous image.
        int resIdx = type - 1;
        if (resIdx >= 0 && resIdx < iconResIds.length) {
            ivIcon.setImageResource(iconResIds[resIdx]); // 图标随type变化
        }
        tvPrize.setText(item.getText());
    }
}
