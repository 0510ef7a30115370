/*
 * Binds the ivp_common_activity_exchangecode layout: an OK button and a clearable code field
 * inside a RelativeLayout root. bind searches only the two children; the third field reuses the
 * root itself, so it can never be missing.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

public final class IvpCommonActivityExchangecodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText edExchangecode;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlExchangeMain;

  public IvpCommonActivityExchangecodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull ClearEditText edExchangecode,
      @NonNull RelativeLayout rlExchangeMain) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edExchangecode = edExchangecode;
    this.rlExchangeMain = rlExchangeMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonActivityExchangecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityExchangecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching follows below when requested.
    View root = inflater.inflate(R.layout.ivp_common_activity_exchangecode, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityExchangecodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break reports the id tried last. For example, if btn_ok is missing, ed_exchangecode is
    // never looked up and the message names btn_ok.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_exchangecode;
      ClearEditText edExchangecode = ViewBindings.findChildViewById(rootView, id);
      if (edExchangecode == null) {
        break missingId;
      }

      // This cast comes before the constructor call, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlExchangeMain = (RelativeLayout) rootView;

      return new IvpCommonActivityExchangecodeBinding((RelativeLayout) rootView, btnOk,
          edExchangecode, rlExchangeMain);
    }
    // The failing id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
