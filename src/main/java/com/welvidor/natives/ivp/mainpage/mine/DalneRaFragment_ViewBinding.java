/*
 * Fills three required fields of the fragment from the source view and clears them again in
 * unbind. Unlike the tab binder it registers no click listeners, so unbinding only nulls fields.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.R;

import butterknife.internal.Utils;

/**
 * Binds the number, rank and list views of DalneRaFragment; unbind clears them.
 */
public class DalneRaFragment_ViewBinding implements Unbinder {
    public DalneRaFragment target;

    @UiThread
    public DalneRaFragment_ViewBinding(DalneRaFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or is a different view type, so a layout without
        // these views fails at bind time.
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_achieve_rank_num, "field 'mTvNum'", TextView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_achieve_rank_rank, "field 'mTvRank'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_achieve_rank, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DalneRaFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNum = null;
        target.mTvRank = null;
        target.mRecycler = null;
    }
}
