/*
 * Binds one gift record to a list row. initViews keeps the context and looks up six views, and
 * bindData fills them. The gift and value lines are built from string resources and rendered
 * through Html.fromHtml, so markup in those strings is applied.
 */
package com.welvidor.natives.ivp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.adapter.BaseHolder;
import com.welvidor.natives.ivp.common.bean.GarveVexBean;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;

public class GarveVexHolder extends BaseHolder<GarveVexBean>
{
    public ImageView vipIcon;
    public ImageView richLevelIcon;
    public TextView  nicknameView;
    public TextView  giftView;
    public TextView  valueView;
    public TextView  dateView;
    /**
     * Saved in initViews because bindData needs it to read the formatted string resources.
     */
    public Context   context;

    @Override
    public int getLayoutId()
    {
        return R.layout.ivp_live_manager_gifts_item;
    }

    @Override
    public void initViews(Context context, View rootView)
    {
        this.context = context;
        vipIcon = (ImageView) findView(R.id.iv_vip);
        richLevelIcon = (ImageView) findView(R.id.iv_richlevel);
        nicknameView = (TextView) findView(R.id.tv_user);
        giftView = (TextView) findView(R.id.tv_gift);
        valueView = (TextView) findView(R.id.tv_value);
        dateView = (TextView) findView(R.id.tv_date);
    }

    /**
     * The one-argument Html.fromHtml is deprecated on newer Android versions, so the warning is
     * suppressed.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void bindData(GarveVexBean item, int position)
    {
        // Both level strings are parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException.
        vipIcon.setImageResource(UserLevelUtils.getVipLevelRes(Integer.parseInt(item.getVipLevel())));
        richLevelIcon.setImageResource(UserLevelUtils.getRichLevelRes(Integer.parseInt(item.getRichLevel())));
        nicknameView.setText(item.getNickname());
        // The gift-number resource takes the gift name and the count as its two format arguments;
        // the value resource takes one.
        giftView.setText(Html.fromHtml(context.getString(R.string.imi_profile_live_manager_gift_num, item.getGiftName(),
                item.getGiftNum())));
        valueView.setText(Html.fromHtml(context.getString(R.string.imi_profile_live_manager_gift_value, item.getGiftAcceptIntegral())));
        dateView.setText(item.getAddTime());
    }
}
