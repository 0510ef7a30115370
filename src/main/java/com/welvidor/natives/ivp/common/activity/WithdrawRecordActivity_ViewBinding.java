/*
 * Binds WithdrawRecordActivity's two summary text views and its list. There are no click handlers,
 * so unbind only nulls these three fields and rejects a second call.
 */
package com.welvidor.natives.ivp.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  public WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required, and a missing or mistyped view throws here.
    target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record_people, "field 'mTvPeople'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record_reward, "field 'mTvReward'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_withdraw_record, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling target before the fields means a repeated unbind throws instead of clearing again.
    this.target = null;

    target.mTvPeople = null;
    target.mTvReward = null;
    target.mRecycler = null;
  }
}
