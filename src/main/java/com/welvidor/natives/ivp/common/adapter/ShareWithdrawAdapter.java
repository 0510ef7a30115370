/*
 * Binds withdrawal amount options in a recycler list, where each item's own selected flag decides
 * how its row looks. The adapter only reads the flag, so a change made to a bean shows up once
 * that row is bound again.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.ShareWithdrawBean;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class ShareWithdrawAdapter extends BaseRecyclerAdapter<ShareWithdrawBean> {

    public ShareWithdrawAdapter(List<ShareWithdrawBean> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_share_withdraw;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ShareWithdrawBean item) {
        final View clItemRoot = holder.getView(R.id.cl_item_share_withdraw);
        final TextView tvAmount = holder.getTextView(R.id.tv_item_share_withdraw_amount);
        final TextView tvUnit = holder.getTextView(R.id.tv_item_share_withdraw_unit);
        final ImageView ivIsSelected = holder.getImageView(R.id.iv_item_share_withdraw);

        tvAmount.setText(String.valueOf(item.getAmount()));
        // One flag sets the selected state of the root, amount and unit views together, and shows
        // the check icon only when the item is selected, so a row is never partly highlighted.
        final boolean isSelected = item.isSelected();
        clItemRoot.setSelected(isSelected);
        tvAmount.setSelected(isSelected);
        tvUnit.setSelected(isSelected);
        ivIsSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }
}
