/*
 * Looks up the badge list's RecyclerView under a given root, or under the activity window's decor
 * view, and stores it in the activity. unbind clears the field and throws on a second call.
 */
package com.welvidor.natives.ivp.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.R;

public class UserBadgeListActivity_ViewBinding implements Unbinder {
    public UserBadgeListActivity target;

    @UiThread
    public UserBadgeListActivity_ViewBinding(UserBadgeListActivity target) {
        // The decor view covers the whole window, so the id is found wherever it sits in the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBadgeListActivity_ViewBinding(UserBadgeListActivity target, View source) {
        this.target = target;

        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recycler_badge_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBadgeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
