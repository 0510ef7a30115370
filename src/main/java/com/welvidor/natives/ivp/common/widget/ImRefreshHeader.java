/*
 * Supplies the pull-to-refresh header for the SmartRefreshLayout library: it inflates a layout
 * holding a loading image and plays a frame animation while a refresh runs. The layout calls
 * onStartAnimator when refreshing starts, which fetches and starts the animation, and onFinish
 * when it ends, which stops it; the two share the animation field. The drag, release,
 * initialisation and state callbacks are left empty, so the header doesn't react to pull progress.
 */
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
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新头
 */
public class ImRefreshHeader extends LinearLayout implements RefreshHeader {


    public final ImageView loadingImage;
    public AnimationDrawable animation;

    public ImRefreshHeader(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Inflating with this as the root attaches the layout's views as children of this header,
        // which is what lets findViewById below find iv_loading.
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
        // Tells the layout to use its Scale spinner style for this header during a pull rather
        // than the Translate style.
        return SpinnerStyle.Scale;
    }

    /**
     * animation stays null until onStartAnimator has run at least once, hence the check before stopping it.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (animation != null) {
            animation.stop();
        }
        // The returned 0 is the delay the layout waits before closing the header, so it closes as
        // soon as the refresh finishes.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // ignore
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // A new drawable is fetched on every call and replaces the old one, so onFinish only stops the
        // one started last.
        animation = (AnimationDrawable) getResources().getDrawable(
                com.welvidor.natives.ivp.resource.R.drawable.ivp_loading_refresh);
        loadingImage.setBackground(animation);
        animation.start();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Both background setters colour the header_root view inside the inflated layout, not this
     * LinearLayout; the id must exist in ivp_common_xlistview_header or findViewById returns null.
     */
    public void setHeaderBackground(@DrawableRes int resId) {
        findViewById(R.id.header_root).setBackgroundResource(resId);
    }

    public void setHeaderBackgroundColor(int color) {
        findViewById(R.id.header_root).setBackgroundColor(color);
    }
}
