/*
 * Fills MissionTabLayout's four annotated view fields from its inflated views and routes clicks on
 * the guard image to onViewClicked. unbind nulls those fields and removes the listener. The
 * one-argument constructor uses the layout itself as the view source, since MissionTabLayout
 * inflates its content into itself.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MissionTabLayout_ViewBinding implements Unbinder {

    public MissionTabLayout target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View guardView;

    @UiThread
    public MissionTabLayout_ViewBinding(MissionTabLayout target) {
        this(target, target);
    }

    @UiThread
    public MissionTabLayout_ViewBinding(final MissionTabLayout target, View source) {
        this.target = target;

        View view;
        target.mBgTabStar = Utils.findRequiredView(source, R.id.bg_mission_tab_star,
                "field 'mBgTabStar'");
        target.mBgTabGuard = Utils.findRequiredView(source, R.id.bg_mission_tab_guard,
                "field 'mBgTabGuard'");
        // findRequiredViewAsType also requires the found view to be of the given class and fails
        // with the field description otherwise.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_mission_tab,
                "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_mission_tab,
                "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_mission_tab_guard, "method 'onViewClicked'");
        guardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the target usable for nulling its fields after this.target is
        // cleared.
        MissionTabLayout target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgTabStar = null;
        target.mBgTabGuard = null;
        target.mProgressBar = null;
        target.mRecyclerView = null;

        guardView.setOnClickListener(null);
        guardView = null;
    }
}
