/*
 * Binds RollerCountFragment's count TextView and RecyclerView from the given view in the
 * constructor. unbind nulls both fields and may run only once.
 */
package com.welvidor.natives.ivp.game.roller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class RollerCountFragment_ViewBinding implements Unbinder {
    public RollerCountFragment target;

    @UiThread
    public RollerCountFragment_ViewBinding(RollerCountFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the stated
        // class.
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_roller_count_num, "field 'mTvNum'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_roller_count, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RollerCountFragment target = this.target;
        // Guards against a double unbind; target becomes null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNum = null;
        target.mRecycler = null;
    }
}
