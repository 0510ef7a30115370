/*
 * Binds the ivp_common_activity_edit_nick layout: a toolbar, a clearable nickname field, its
 * container and a length text, under a RelativeLayout root. bind looks up the four children in
 * order and throws naming the first missing one; the inflate overloads only create the tree and
 * delegate to it.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

public final class IvpCommonActivityEditNickBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with id et_nick must be a ClearEditText, not a plain EditText, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etNick;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLen;

  public IvpCommonActivityEditNickBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etNick, @NonNull RelativeLayout rlNick, @NonNull Toolbar toolbar,
      @NonNull TextView tvLen) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.rlNick = rlNick;
    this.toolbar = toolbar;
    this.tvLen = tvLen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonActivityEditNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityEditNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached; attaching is a separate step.
    View root = inflater.inflate(R.layout.ivp_common_activity_edit_nick, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityEditNickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing id is reported. For example, if only tv_len is absent, et_nick,
    // rl_nick and toolbar are found, id is left at R.id.tv_len, and the message names it.
    missingId: {
      id = R.id.et_nick;
      ClearEditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout rlNick = ViewBindings.findChildViewById(rootView, id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_len;
      TextView tvLen = ViewBindings.findChildViewById(rootView, id);
      if (tvLen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after every child was found.
      return new IvpCommonActivityEditNickBinding((RelativeLayout) rootView, etNick, rlNick,
          toolbar, tvLen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
