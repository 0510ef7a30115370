/*
 * Connects RollerCountFragment to its layout: it looks up the count text view and the recycler by
 * id and assigns them to the fragment's fields, and unbind sets them back to null. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class RollerCountFragment_ViewBinding implements Unbinder {
  private RollerCountFragment target;

  @UiThread
  public RollerCountFragment_ViewBinding(RollerCountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is not in the
    // inflated view, so the layout must contain both ids.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_roller_count_num, "field 'mTvNum'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_roller_count, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollerCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mRecycler = null;
  }
}
