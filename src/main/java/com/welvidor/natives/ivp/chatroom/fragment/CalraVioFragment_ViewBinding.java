/*
 * Connects CalraVioFragment to its layout with ButterKnife. The constructor looks up a
 * RecyclerView and a SmartRefreshLayout by id and stores them in the fragment's fields. unbind
 * sets those fields back to null and throws if called a second time.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CalraVioFragment_ViewBinding implements Unbinder {
    public CalraVioFragment target;

    @UiThread
    public CalraVioFragment_ViewBinding(CalraVioFragment target, View source) {
        this.target = target;

        // If either id is missing or has a different view type, construction fails with an error
        // naming the field.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_live_audience, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_live_audience, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalraVioFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind is caught by the null check above.
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
