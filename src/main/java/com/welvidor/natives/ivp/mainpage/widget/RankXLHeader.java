/*
 * Pull-to-refresh header for a ranking list: a fixed-height child container is added to this
 * layout, and its height follows the pull through setVisiableHeight. setState drives a frame
 * animation and runs it only in the loading state. When the height shrinks back to the minimum,
 * the header returns to idle and, if it was loading, tells the height listener.
 */
package com.welvidor.natives.ivp.mainpage.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvidor.natives.ivp.R;

import action.RankListHeightAction;

/**
 * 排行xlist header
 */
public class RankXLHeader extends LinearLayout {
    /**
     * 初始状态
     */
    public final static int STATE_IDLE = 0;
    /**
     * 准备状态
     */
    public final static int STATE_READY = 1;
    /**
     * 进入刷新状态，展示刷新动画
     */
    public final static int STATE_LOADING = 2;
    /**
     * 当前状态
     */
    public int state = STATE_IDLE;

    public LinearLayout headerView;//xlist头部容器
    public int headerHeight;//xlist头部容器高度
    public ImageView loadingIv;
    public AnimationDrawable loadingAnimation;
    public RankListHeightAction heightListener;

    public RankXLHeader(Context context) {
        super(context);
        init(context);
    }

    public RankXLHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void startLoadingAnimation() {
        // A new drawable is fetched on each start; stopLoadingAnimation only stops the most
        // recently started one.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.ivp_loading_refresh);
        loadingIv.setBackground(loadingAnimation);
        loadingAnimation.start();
    }

    public final void stopLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
    }

    public final void init(Context context) {
        // Minimum header height in pixels; setVisiableHeight never goes below it.
        headerHeight = context.getResources().getDimensionPixelOffset(R.dimen.imi_fragment_rank_head_height);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // Inflated without a parent and then added with explicit params, so its starting height
        // comes from headerHeight.
        headerView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.ivp_common_xlistview_rank_header, null);
        addView(headerView, lp);

        // Bottom gravity keeps the content pinned to the bottom edge as the header grows.
        setGravity(Gravity.BOTTOM);
        loadingIv = (ImageView) findViewById(R.id.iv_loading);

        headerView.setVisibility(INVISIBLE);
    }

    public void setState(int state) {
        // Repeating the current state changes nothing but stops the animation, so a second
        // STATE_LOADING call halts the loading animation.
        if (state == this.state) {
            if (state==STATE_IDLE){
                headerView.setVisibility(INVISIBLE);
            }
            stopLoadingAnimation();
            return;
        }
        if (state == STATE_LOADING) {
            startLoadingAnimation();
        } else {
            stopLoadingAnimation();
        }
        if (state == STATE_IDLE) {
            headerView.setVisibility(INVISIBLE);
        }
        this.state = state;
    }

    /**
     * 此方法每一个动作更新一遍高度（即实时更新）
     *
     * @param height 改变的值
     */
    public void setVisiableHeight(int height) {
        // Clamps to the minimum: with a minimum of 120 px, a height of 80 becomes 120, and the
        // reset branch below runs.
        if (height < headerHeight) {
            height = headerHeight;
        }

        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);

        if (height == headerHeight) {
            if (state == STATE_LOADING) {
                // The height listener must be set before a loading header shrinks back, because it
                // is called without a null check.
                heightListener.onHeightReset();
            }
            setState(STATE_IDLE);
        }
    }

    public int getVisiableHeight() {
        // Reports the laid-out height, which lags behind a new layout params height until the next
        // layout pass.
        return headerView.getHeight();
    }

    public LinearLayout getmContainer() {
        return headerView;
    }

    public void setRankListHeightAction(RankListHeightAction rankListHeightAction) {
        heightListener = rankListHeightAction;
    }
}
