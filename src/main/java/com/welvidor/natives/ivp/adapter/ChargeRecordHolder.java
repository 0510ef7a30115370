/*
 * Binds one charge record to a list row. initViews looks up the five views for a row view, and
 * bindData fills them from a ChargeRecordBean. Level icons are chosen through UserLevelUtils, and
 * the type icon comes from a fixed set.
 */
package com.welvidor.natives.ivp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.adapter.BaseHolder;
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;

public class ChargeRecordHolder extends BaseHolder<ChargeRecordBean>
{

    /**
     * All view fields are assigned in initViews and must be set before bindData runs.
     */
    public ImageView vipIcon;
    public ImageView richLevelIcon;
    public TextView  nicknameView;
    public ImageView typeIcon;
    public TextView  dateView;

    @Override
    public int getLayoutId()
    {
        return R.layout.ivp_live_manager_charge_item;
    }

    @Override
    public void initViews(Context context, View rootView)
    {
        vipIcon = (ImageView) findView(R.id.iv_vip);
        richLevelIcon = (ImageView) findView(R.id.iv_richlevel);
        nicknameView = (TextView) findView(R.id.tv_user);
        typeIcon = (ImageView) findView(R.id.iv_value);
        dateView = (TextView) findView(R.id.tv_date);
    }

    @Override
    public void bindData(ChargeRecordBean item, int position)
    {
        // The VIP level arrives as a string and is parsed, so a non-numeric value throws
        // NumberFormatException; the rich level is passed to UserLevelUtils as it is.
        vipIcon.setImageResource(UserLevelUtils.getVipLevelRes(Integer.parseInt(item.getVipLevel())));
        richLevelIcon.setImageResource(UserLevelUtils.getRichLevelRes(item.getRichLevel()));
        nicknameView.setText(item.getNickname());
        dateView.setText(item.getAddTime());
        // Only types 1 to 3 set an icon. Any other type clears typeIcon.
        int type = item.getType();
        if (type == 1)
        {
            typeIcon.setImageResource(R.drawable.ivp_common_profile_charge1);
        }
        else if (type == 2)
        {
            typeIcon.setImageResource(R.drawable.ivp_common_profile_charge2);
        }
        else if (type == 3)
        {
            typeIcon.setImageResource(R.drawable.ivp_common_profile_charge3);
        }
        else
        {
            // Clearing matters when the view is bound again: without it, an icon from an earlier
            // record would stay on a row whose type has none.
            typeIcon.setImageDrawable(null);
        }
    }
}
