/*
 * Binds IvpRankTabFragment's recycler view by id from the inflated root, failing if it is missing
 * or of another type, and nulls it on unbind.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.R;

import y2.ViewFinder;

public class IvpRankTabFragment_ViewBinding implements Unbinder {
    private IvpRankTabFragment target;

    @UiThread
    public IvpRankTabFragment_ViewBinding(IvpRankTabFragment target, View source) {
        this.target = target;

        target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IvpRankTabFragment target = this.target;
        // Unbinding is allowed once; a second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
