/*
 * Finds the garage RecyclerView by id under a supplied root, or under the activity's decor view,
 * and assigns it to the activity. unbind nulls the field and throws if the bindings were already
 * cleared.
 */
package com.welvidor.natives.ivp.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.R;

public class UserGarageListActivity_ViewBinding implements Unbinder {
    public UserGarageListActivity target;

    @UiThread
    public UserGarageListActivity_ViewBinding(UserGarageListActivity target) {
        // This activity form searches the entire window, so the list is found wherever it sits in
        // the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserGarageListActivity_ViewBinding(UserGarageListActivity target, View source) {
        this.target = target;

        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recycler_garage, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGarageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
