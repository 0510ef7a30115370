/*
 * Binds the password change screen: three input rows, each made of a ClearEditText, a
 * RelativeLayout row and a TextView tip, plus an OK button and a toolbar. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks eleven children in a fixed order and
 * either returns a holder with all of them or throws, naming the first id that is absent. The
 * holder keeps no state beyond these final references.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

public final class IvpCommonActivityModifyPasswordBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the root to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button okButton;

  /**
   * The fields, rows and tips form parallel triples. The constructor parameters and bind's lookups
   * take each kind in the order ackNew, new, old, so a new row has to be added in all these places
   * in that same order.
   */
  @NonNull
  public final ClearEditText ackNewPassword;

  @NonNull
  public final ClearEditText newPassword;

  @NonNull
  public final ClearEditText oldPassword;

  @NonNull
  public final RelativeLayout ackNewPasswordRow;

  @NonNull
  public final RelativeLayout newPasswordRow;

  @NonNull
  public final RelativeLayout oldPasswordRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView ackNewPasswordTip;

  @NonNull
  public final TextView newPasswordTip;

  @NonNull
  public final TextView oldPasswordTip;

  /**
   * The eleven positional parameters share types, so swapping two ClearEditText or two TextView
   * arguments still compiles. The assignments below depend on bind passing the arguments in the
   * matching order.
   */
  public IvpCommonActivityModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull ClearEditText etAcknewpsw, @NonNull ClearEditText etNewpsw,
      @NonNull ClearEditText etOldpsw, @NonNull RelativeLayout rlAcknewpsw,
      @NonNull RelativeLayout rlNewpsw, @NonNull RelativeLayout rlOldpsw,
      @NonNull Toolbar toolbar, @NonNull TextView tvAcknewPswTip, @NonNull TextView tvNewPswTip,
      @NonNull TextView tvOldPswTip) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.ackNewPassword = etAcknewpsw;
    this.newPassword = etNewpsw;
    this.oldPassword = etOldpsw;
    this.ackNewPasswordRow = rlAcknewpsw;
    this.newPasswordRow = rlNewpsw;
    this.oldPasswordRow = rlOldpsw;
    this.toolbar = toolbar;
    this.ackNewPasswordTip = tvAcknewPswTip;
    this.newPasswordTip = tvNewPswTip;
    this.oldPasswordTip = tvOldPswTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves it pointing at the view that is
      // missing. For example, if btn_ok and et_acknewpsw are found but et_newpsw is not, the
      // exception names et_newpsw, and et_oldpsw and every later id are never examined.
      id = R.id.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.et_acknewpsw;
      ClearEditText ackNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ackNewPassword == null) {
        break missingId;
      }

      id = R.id.et_newpsw;
      ClearEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.et_oldpsw;
      ClearEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.rl_acknewpsw;
      RelativeLayout ackNewPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (ackNewPasswordRow == null) {
        break missingId;
      }

      id = R.id.rl_newpsw;
      RelativeLayout newPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRow == null) {
        break missingId;
      }

      id = R.id.rl_oldpsw;
      RelativeLayout oldPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_acknewPswTip;
      TextView ackNewPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (ackNewPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_newPswTip;
      TextView newPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_oldPswTip;
      TextView oldPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. The root is cast to RelativeLayout
      // only here, so a root of the wrong type fails after the child checks and not before them.
      return new IvpCommonActivityModifyPasswordBinding((RelativeLayout) rootView, okButton,
          ackNewPassword, newPassword, oldPassword, ackNewPasswordRow, newPasswordRow,
          oldPasswordRow, toolbar, ackNewPasswordTip, newPasswordTip, oldPasswordTip);
    }
    // Every break in the block comes right after id is assigned, so the name lookup always
    // receives one of the ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
