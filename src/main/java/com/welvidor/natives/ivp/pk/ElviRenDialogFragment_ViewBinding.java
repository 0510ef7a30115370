/*
 * Butter Knife binding for ElviRenDialogFragment. The constructor looks up the content text view
 * and connects the close and rescue views to the fragment's onViewClicked through debouncing
 * listeners. It keeps both views so that unbind can detach their listeners and drop every
 * reference it set.
 */
package com.welvidor.natives.ivp.pk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElviRenDialogFragment_ViewBinding implements Unbinder {
  public ElviRenDialogFragment target;

  public View closeView;

  public View rescueView;

  @UiThread
  public ElviRenDialogFragment_ViewBinding(final ElviRenDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source, and the quoted text names the
    // field or method in that error.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_pk_lock_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pk_lock_close, "method 'onViewClicked'");
    closeView = view;
    // Both views share one handler, so onViewClicked must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pk_lock_rescue, "method 'onViewClicked'");
    rescueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElviRenDialogFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    // Removing the listeners releases the anonymous listeners' reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    rescueView.setOnClickListener(null);
    rescueView = null;
  }
}
