/*
 * Binds IvpRankMainFragment's title layout, refresh layout and recycler view by id from the
 * inflated root. Each lookup fails if the view is missing or of the wrong type. Unbinding nulls
 * those fields again.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import y2.ViewFinder;

public class IvpRankMainFragment_ViewBinding implements Unbinder {
    private IvpRankMainFragment target;

    @UiThread
    public IvpRankMainFragment_ViewBinding(IvpRankMainFragment target,
            View source) {
        // The target is kept so unbind can clear the same fields later.
        this.target = target;

        target.mClTitle = ViewFinder.findRequiredViewAsType(source, R.id.title_layout, "field 'mClTitle'",
                ConstraintLayout.class);
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.srl_home_rank, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IvpRankMainFragment target = this.target;
        // A binding can be cleared only once; a second unbind throws because target was already
        // set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mClTitle = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
