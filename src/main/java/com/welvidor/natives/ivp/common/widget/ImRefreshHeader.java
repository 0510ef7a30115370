package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.welvidor.natives.ivp.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.refresh.RefreshController;
import app.refresh.RefreshHeader;

import app.level.RefreshState;

import app.level.SpinnerStyle;

import app.sensitive.DelegateWrapper;

/**
 * 刷新头
 */
public class ImRefreshHeader extends LinearLayout implements RefreshHeader {


    public final ImageView loadingImage;
    public AnimationDrawable animation;

    public ImRefreshHeader(Context context) {
        // The layout is inflated into this LinearLayout, so its views become direct children
        // centred by the gravity set here.
        super(context, null);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.ivp_common_xlistview_header, this);
        loadingImage = findViewById(R.id.iv_loading);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.b;
    }

    /**
     * animation stays null until e has run at least once, hence the check before stopping it.
     */
    @Override
    public int b(@NonNull RefreshController refreshLayout) {
        if (animation != null) {
            animation.stop();
        }
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // ignore
    }

    @Override
    public void e(@NonNull RefreshController refreshLayout, int height, int maxDragHeight) {
        // A new drawable is fetched on every call and replaces the old one, so b only stops the
        // one started last.
        animation = (AnimationDrawable) getResources().getDrawable(
                com.welvidor.natives.ivp.resource.R.drawable.ivp_loading_refresh);
        loadingImage.setBackground(animation);
        animation.start();
    }

    @Override
    public void g(@NonNull SmartRefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void h(int percent, float offset, int height) {

    }

    @Override
    public void i(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void a(DelegateWrapper delegate, int height, int maxDragHeight) {

    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void d(@NonNull SmartRefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Both setters look up header_root, which comes from the layout inflated in the constructor.
     */
    public void setHeaderBackground(@DrawableRes int resId) {
        findViewById(R.id.header_root).setBackgroundResource(resId);
    }

    public void setHeaderBackgroundColor(int color) {
        findViewById(R.id.header_root).setBackgroundColor(color);
    }
}
