/*
 * Binds withdrawal history rows in a recycler list, one row per ListBean from the withdraw info
 * response, showing a phone number, the time and the amount.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.common.bean.response.ShareWithdrawInfoResponse;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.UserDao;

import java.util.List;
import java.util.Locale;

public class ShareWithdrawRecordAdapter extends BaseRecyclerAdapter<ShareWithdrawInfoResponse.ListBean> {

    public ShareWithdrawRecordAdapter(List<ShareWithdrawInfoResponse.ListBean> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_share_withdraw_record;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ShareWithdrawInfoResponse.ListBean item) {
        final TextView tvPhone = holder.getTextView(R.id.tv_item_share_withdraw_record_phone);
        final TextView tvTime = holder.getTextView(R.id.tv_item_share_withdraw_record_time);
        final TextView tvAmount = holder.getTextView(R.id.tv_item_share_withdraw_record_amount);

        // The phone number comes from the stored user rather than from the item, so every row
        // shows the same number.
        tvPhone.setText(UserDao.getMobileNo2());
        tvTime.setText(item.getAddTime());
        // Formats the deposit count as a decimal number followed by the unit_yuan string, so 50
        // shows as "50" with the unit appended; %d requires getDepositNum to return an integer
        // type.
        tvAmount.setText(String.format(Locale.getDefault(), "%d%s", item.getDepositNum(), mContext.getString(R.string.unit_yuan)));
    }
}
