/*
 * Connects GiftFragment's empty-list tip and gift RecyclerView to its layout with ButterKnife,
 * looking both up by id in the constructor. GiftFragment.onStart uses both fields without a null
 * check, so they must be bound before then. unbind sets them back to null and throws
 * IllegalStateException if called twice.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class GiftFragment_ViewBinding implements Unbinder {
    public GiftFragment target;

    @UiThread
    public GiftFragment_ViewBinding(GiftFragment target, View source) {
        this.target = target;

        target.mTvNoGiftTip = Utils.findRequiredViewAsType(source, R.id.tv_noGiftTip, "field 'mTvNoGiftTip'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call fails at the null check
        // above.
        this.target = null;

        target.mTvNoGiftTip = null;
        target.mRecyclerView = null;
    }
}
