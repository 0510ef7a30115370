/*
 * Finds PelnoRexFragment's title, tab layout, pager and count views in the inflated layout and
 * assigns them to its fields, failing at bind time if any is absent or of the wrong type. unbind
 * clears those fields and the click listener, and may run only once.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.chatroom.ui.MissionTabLayout;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds PelnoRexFragment's views and routes clicks on the count view to onViewClicked.
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
public class PelnoRexFragment_ViewBinding implements Unbinder {
    public PelnoRexFragment target;

    /**
     * Kept so unbind can detach the listener after the fragment's field has been nulled.
     */
    public View countView;

    @UiThread
    public PelnoRexFragment_ViewBinding(final PelnoRexFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_host_mission_title, "field 'mTvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.missionTabLayout_host_mission, "field 'mTabLayout'", MissionTabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_host_mission, "field 'mPager'", ViewPager.class);
        // This lookup feeds both the field and the click handler, hence the combined description
        // in any missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_host_mission_count, "field 'mTvCount' and method 'onViewClicked'");
        target.mTvCount = Utils.castView(view, R.id.tv_host_mission_count, "field 'mTvCount'", TextView.class);
        countView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PelnoRexFragment target = this.target;
        // Because target is nulled just below, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTabLayout = null;
        target.mPager = null;
        target.mTvCount = null;

        countView.setOnClickListener(null);
        countView = null;
    }
}
