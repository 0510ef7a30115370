/*
 * Wires the views of an AccountLoginFragment layout into the fragment's fields and routes clicks
 * on eight of them to the fragment's onViewClicked. The constructor looks up each view under the
 * given root and casts it to the field's type. For the clickable views it also keeps the View in a
 * private field and attaches a debouncing listener. unbind later clears the fragment's fields and
 * detaches those same listeners. The constructor has to run first and unbind only once, because
 * unbind throws if the target is already cleared.
 */
package com.welvidor.ivp.login.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.widget.ProtocolView;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  private AccountLoginFragment target;

  /**
   * These private View fields hold only the clickable views, so that unbind can remove the
   * listeners it attached.
   */
  private View rootAccountLoginView;

  private View tvDivideView;

  private View ivClearView;

  private View ivUnfoldView;

  private View ivPwdSwitcherView;

  private View btnLoginView;

  private View tvPasswordView;

  private View tvRegisterView;

  /**
   * Views are bound in layout order; a missing id or a view of the wrong type fails here, naming
   * the field in the description string, instead of leaving a null field for later.
   */
  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so dropping the view from
    // the layout shows up at bind time.
    view = Utils.findRequiredView(source, R.id.root_account_login, "field 'mRootView' and method 'onViewClicked'");
    target.mRootView = Utils.castView(view, R.id.root_account_login, "field 'mRootView'", ConstraintLayout.class);
    rootAccountLoginView = view;
    // The debouncing listener drops rapid repeat clicks; all eight listeners call the same
    // onViewClicked, which has to tell views apart from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_account_divide, "field 'mTvDivide' and method 'onViewClicked'");
    target.mTvDivide = Utils.castView(view, R.id.tv_login_account_divide, "field 'mTvDivide'", TextView.class);
    tvDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step and are not kept here, since unbind has
    // no listener to remove from them.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_login_account_bg, "field 'mIvBg'", ImageView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account_account, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_account_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_login_account_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_account_unfold, "field 'mIvUnfold' and method 'onViewClicked'");
    target.mIvUnfold = Utils.castView(view, R.id.iv_login_account_unfold, "field 'mIvUnfold'", ImageView.class);
    ivUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAccountError = Utils.findRequiredViewAsType(source, R.id.tv_login_account_account_error, "field 'mTvAccountError'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_login_account_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_account_pwd_switcher, "field 'mIvPwdSwitcher' and method 'onViewClicked'");
    target.mIvPwdSwitcher = Utils.castView(view, R.id.iv_login_account_pwd_switcher, "field 'mIvPwdSwitcher'", ImageView.class);
    ivPwdSwitcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mClPassword and mTvPwdError are plain field bindings with no click handling.
    target.mClPassword = Utils.findRequiredViewAsType(source, R.id.cl_login_account_password, "field 'mClPassword'", ConstraintLayout.class);
    target.mTvPwdError = Utils.findRequiredViewAsType(source, R.id.tv_login_account_pwd_error, "field 'mTvPwdError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_account, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.btn_login_account, "field 'mBtn'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_account_password, "field 'mTvPassword' and method 'onViewClicked'");
    target.mTvPassword = Utils.castView(view, R.id.tv_login_account_password, "field 'mTvPassword'", TextView.class);
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_account_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_login_account_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups bind the register/password row, the history list and the protocol
    // widget, none of which get a click listener here.
    target.mRlRegisterPassword = Utils.findRequiredViewAsType(source, R.id.rl_login_account_register_password, "field 'mRlRegisterPassword'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_login_account_history, "field 'mRecycler'", RecyclerView.class);
    target.mProtocolView = Utils.findRequiredViewAsType(source, R.id.protocolView_account, "field 'mProtocolView'", ProtocolView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    // Reading and then nulling this.target makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references into the old view tree, so those
    // views can be collected once the fragment's view is gone.
    target.mRootView = null;
    target.mTvDivide = null;
    target.mIvBg = null;
    target.mEtAccount = null;
    target.mIvClear = null;
    target.mIvUnfold = null;
    target.mTvAccountError = null;
    target.mEtPassword = null;
    target.mIvPwdSwitcher = null;
    target.mClPassword = null;
    target.mTvPwdError = null;
    target.mBtn = null;
    target.mTvPassword = null;
    target.mTvRegister = null;
    target.mRlRegisterPassword = null;
    target.mRecycler = null;
    target.mProtocolView = null;

    // The anonymous listeners capture the fragment, so they are removed from each kept view before
    // that view reference is nulled; a view left holding one would keep the fragment reachable.
    rootAccountLoginView.setOnClickListener(null);
    rootAccountLoginView = null;
    tvDivideView.setOnClickListener(null);
    tvDivideView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivUnfoldView.setOnClickListener(null);
    ivUnfoldView = null;
    ivPwdSwitcherView.setOnClickListener(null);
    ivPwdSwitcherView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
