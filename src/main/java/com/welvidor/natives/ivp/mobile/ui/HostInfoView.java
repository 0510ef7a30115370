/*
 * Shows a live room host's avatar, nickname and audience count, plus a follow label whose
 * visibility depends on a caller flag and on the host's follow state. The child views are bound
 * once in the constructor, and setData fills them again on each call.
 */
package com.welvidor.natives.ivp.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.mobile.bean.HostInfoViewBean;
import com.welvidor.natives.ivp.sdk.R;

import app.image2.ImageLoader;

/**
 * 直播间主播基本信息View
 */
public class HostInfoView extends LinearLayout {
    public ImageView ivAvatar;
    public TextView tvNick;
    public TextView tvAudienceNum;
    public TextView tvFocus;

    public Context context;

    public HostInfoView(Context context) {
        this(context, null);
    }

    public HostInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HostInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the lookups below search that inflated tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ivp_view_host_info, this);
        ivAvatar = (ImageView) rootView.findViewById(R.id.host_avatar);
        tvNick = (TextView) rootView.findViewById(R.id.host_nick);
        tvAudienceNum = (TextView) rootView.findViewById(R.id.tv_num_audience);
        tvFocus = (TextView) rootView.findViewById(R.id.tv_focus);
    }

    public void setData(HostInfoViewBean viewBean, boolean isShowFocus) {
        // Loads the avatar from the bean's address and uses the default drawable as the
        // placeholder image.
        ImageLoader.load(context, ivAvatar, viewBean.avatarAddr, R.drawable.ivp_common_defualt_avatar_72);
        tvNick.setText(viewBean.nick);
        tvAudienceNum.setText(String.valueOf(viewBean.audienceNum));

        // The label shows only when isShowFocus is true and the host is not yet followed. Every
        // other combination hides it with GONE, so it takes no space in the row.
        if (isShowFocus) {
            if (viewBean.isFollowed) {
                // 已关注
                tvFocus.setVisibility(GONE);
            } else {
                // 未关注
                tvFocus.setVisibility(VISIBLE);
            }
        } else {
            tvFocus.setVisibility(GONE);
        }
    }

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public TextView getTvAudienceNum() {
        return tvAudienceNum;
    }

    public TextView getTvFocus() {
        return tvFocus;
    }
}
