/*
 * Assigns PelnoRexPagerFragment's recycler and guard description views from the inflated layout,
 * throwing at bind time if either is missing or of the wrong type. unbind nulls both fields and
 * can be called only once, since a second call finds target cleared and throws. No click listeners
 * are involved.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class PelnoRexPagerFragment_ViewBinding implements Unbinder {
    public PelnoRexPagerFragment target;

    @UiThread
    public PelnoRexPagerFragment_ViewBinding(PelnoRexPagerFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_host_mission_pager, "field 'mRecycler'", RecyclerView.class);
        target.mTvGuardDesc = Utils.findRequiredViewAsType(source, R.id.tv_host_mission_guard_desc, "field 'mTvGuardDesc'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PelnoRexPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.mRecycler = null;
        target.mTvGuardDesc = null;
    }
}
