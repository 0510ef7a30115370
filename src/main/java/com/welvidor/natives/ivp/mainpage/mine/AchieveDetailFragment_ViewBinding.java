/*
 * Fills the fragment's bound view fields from the inflated source view and sets up click handling
 * for the three tabs. Each tab click is passed to onViewClicked through a debouncing listener.
 * unbind reverses this once: it nulls the fragment's fields, detaches the listeners and drops the
 * references it kept. A second call throws.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AchieveDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public AchieveDetailFragment target;

    /**
     * The tab views are kept so that unbind can remove their click listeners later.
     */
    public View tabDailyView;
    public View tabGiftView;
    public View tabGameView;

    @UiThread
    public AchieveDetailFragment_ViewBinding(final AchieveDetailFragment target, View source) {
        this.target = target;

        target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_achieve_detail_tab, "field 'mLlTab'", LinearLayout.class);
        View view;
        // findRequiredView throws if the id is missing from the source. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_achieve_detail_tab_daily, "field 'mTabDaily' and method 'onViewClicked'");
        target.mTabDaily = Utils.castView(view, R.id.tv_achieve_detail_tab_daily, "field 'mTabDaily'", TextView.class);
        tabDailyView = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_achieve_detail_tab_gift, "field 'mTabGift' and method 'onViewClicked'");
        target.mTabGift = Utils.castView(view, R.id.tv_achieve_detail_tab_gift, "field 'mTabGift'", TextView.class);
        tabGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_achieve_detail_tab_game, "field 'mTabGame' and method 'onViewClicked'");
        target.mTabGame = Utils.castView(view, R.id.tv_achieve_detail_tab_game, "field 'mTabGame'", TextView.class);
        tabGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_achieve_detail, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchieveDetailFragment target = this.target;
        // Calling unbind twice fails here instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlTab = null;
        target.mTabDaily = null;
        target.mTabGift = null;
        target.mTabGame = null;
        target.mVp = null;

        // Removing the listeners drops the anonymous callbacks that hold the fragment, so the
        // views no longer keep it reachable.
        tabDailyView.setOnClickListener(null);
        tabDailyView = null;
        tabGiftView.setOnClickListener(null);
        tabGiftView = null;
        tabGameView.setOnClickListener(null);
        tabGameView = null;
    }
}
