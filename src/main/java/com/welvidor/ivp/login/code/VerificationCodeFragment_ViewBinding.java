/*
 * Binds the fragment's views by id and routes clicks on the send button to onViewClicked. Unbind
 * clears the same fields and the listener so the fragment holds no views once its view is gone.
 */
package com.welvidor.ivp.login.code;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.widget.VerificationCodeInput;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
  public VerificationCodeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View viewSend;

  @UiThread
  public VerificationCodeFragment_ViewBinding(final VerificationCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_code_hint, "field 'mTvHint'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_code_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mVci = Utils.findRequiredViewAsType(source, R.id.vci_verification, "field 'mVci'", VerificationCodeInput.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_verification_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_verification_send, "field 'mTvSend'", TextView.class);
    viewSend = view;
    // The debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvHint = null;
    target.mTvPhoneNumber = null;
    target.mVci = null;
    target.mTvSend = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
