/*
 * Binds four views of LoveHostActivity: a content layout, a list, an empty-state root and its
 * description text. The one-argument constructor searches from the window's decor view, so it must
 * run after the activity has set its content view, or the required lookups throw. unbind nulls the
 * four fields and fails on a second call.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.Utils;

public class LoveHostActivity_ViewBinding implements Unbinder {
  public LoveHostActivity target;

  @UiThread
  public LoveHostActivity_ViewBinding(LoveHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveHostActivity_ViewBinding(LoveHostActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.cl_love_host_content, "field 'contentLayout'", ConstraintLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_love_host, "field 'mRecycler'", RecyclerView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.root_empty, "field 'emptyRoot'", ConstraintLayout.class);
    // All four lookups are required, so the layout must contain the empty-state views even while
    // the list is shown.
    target.emptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc, "field 'emptyDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveHostActivity target = this.target;
    // Copying target to a local first lets the field be cleared before the activity's views are
    // nulled through the copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.mRecycler = null;
    target.emptyRoot = null;
    target.emptyDesc = null;
  }
}
