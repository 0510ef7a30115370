/*
 * Wires HonorRvFragment's views from an inflated layout into the fragment's fields and sends
 * clicks on the show view to its onViewClicked. unbind reverses every assignment, detaches that
 * listener, and may be called only once per binding.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

import yj.j_2;

public class HonorRvFragment_ViewBinding implements Unbinder {
    public HonorRvFragment target;

    /**
     * Holds the clicked view separately so unbind can still remove its listener after the
     * fragment's field has been cleared.
     */
    public View showView;

    @UiThread
    public HonorRvFragment_ViewBinding(final HonorRvFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_honor, "field 'mRefreshLayout'", j_2.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_honor, "field 'mRecycler'", RecyclerView.class);
        target.mTvShowDesc = Utils.findRequiredViewAsType(source, R.id.tv_honor_show_desc, "field 'mTvShowDesc'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_honor_show, "field 'mTvShow' and method 'onViewClicked'");
        target.mTvShow = Utils.castView(view, R.id.tv_honor_show, "field 'mTvShow'", TextView.class);
        showView = view;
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
        HonorRvFragment target = this.target;
        // A second unbind call fails here because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecycler = null;
        target.mTvShowDesc = null;
        target.mTvShow = null;

        showView.setOnClickListener(null);
        showView = null;
    }
}
