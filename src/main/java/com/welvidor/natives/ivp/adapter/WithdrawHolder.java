/*
 * Binds one withdrawal record to a list row, showing its date as given and its amount as text.
 */
package com.welvidor.natives.ivp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.adapter.BaseHolder;
import com.welvidor.natives.ivp.common.bean.WithdrawBean;

public class WithdrawHolder extends BaseHolder<WithdrawBean>
{
    public TextView dateView;
    public TextView amountView;

    @Override public int getLayoutId()
    {
        return R.layout.ivp_live_manager_withdraw_item;
    }

    @Override public void initViews(Context context, View rootView)
    {
        dateView = (TextView) findView(R.id.tv_date);
        amountView = (TextView) findView(R.id.tv_withdraw_amount);
    }

    @Override public void bindData(WithdrawBean item, int position)
    {
        dateView.setText(item.getAddTime());
        // The amount is converted with String.valueOf before display, so setText always receives
        // text rather than a number.
        amountView.setText(String.valueOf(item.getAmount()));
    }
}
