/*
 * Fills LiveDalsaVoFragment's recycler, empty panel and empty-text fields by resource id from the
 * given root, and nulls them in unbind. None of them gets a listener, so there is nothing else to
 * detach.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import y2.e_2;

public class LiveDalsaVoFragment_ViewBinding implements Unbinder {
  private LiveDalsaVoFragment target;

  /**
   * A fragment has no window of its own, so the caller must supply the root view.
   */
  @UiThread
  public LiveDalsaVoFragment_ViewBinding(LiveDalsaVoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = e_2.f(source, R.id.recycler_live_fans_rank, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = e_2.f(source, R.id.root_empty, "field 'mEmpty'", ConstraintLayout.class);
    target.mTvEmpty = e_2.f(source, R.id.tv_empty_desc, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDalsaVoFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mTvEmpty = null;
  }
}
