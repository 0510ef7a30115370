/*
 * Binds GarageListActivity's single RecyclerView by id on construction, and nulls it on unbind,
 * which may run only once.
 */
package com.welvidor.natives.ivp.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.R;

public class GarageListActivity_ViewBinding implements Unbinder {
    private GarageListActivity target;

    @UiThread
    public GarageListActivity_ViewBinding(GarageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GarageListActivity_ViewBinding(GarageListActivity target, View source) {
        this.target = target;

        // Throws if the view with this id is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_garage, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GarageListActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
