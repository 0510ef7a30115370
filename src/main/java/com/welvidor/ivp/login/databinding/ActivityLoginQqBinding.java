/*
 * Binds the activity_login_qq layout, whose root is a RelativeLayout, to typed fields for a login
 * button, two RelativeLayout sections and two text views. inflate creates the view tree detached,
 * optionally adds it to the parent, and passes the root to bind. bind looks up the five children
 * in field order and builds the binding only if all exist; otherwise it throws naming the first
 * absent id.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

public final class ActivityLoginQqBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under btn_login satisfies the lookup; a view
   * outside that hierarchy fails the cast in bind.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final RelativeLayout rlDivideLogin;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvDivideLoginDesc;

  @NonNull
  public final TextView tvLoginUserProtocol;

  public ActivityLoginQqBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull RelativeLayout rlDivideLogin, @NonNull RelativeLayout rlLogin,
      @NonNull TextView tvDivideLoginDesc, @NonNull TextView tvLoginUserProtocol) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.rlDivideLogin = rlDivideLogin;
    this.rlLogin = rlLogin;
    this.tvDivideLoginDesc = tvDivideLoginDesc;
    this.tvLoginUserProtocol = tvLoginUserProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginQqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's own RelativeLayout root; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginQqBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    // With rl_login and tv_divide_login_desc both absent, the message names rl_login, since it is
    // checked first.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.rl_divide_login;
      RelativeLayout rlDivideLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlDivideLogin == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_divide_login_desc;
      TextView tvDivideLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDivideLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_user_protocol;
      TextView tvLoginUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUserProtocol == null) {
        break missingId;
      }

      // The root cast is the last step, and the only check here that throws ClassCastException
      // rather than NullPointerException.
      return new ActivityLoginQqBinding((RelativeLayout) rootView, btnLogin, rlDivideLogin, rlLogin,
          tvDivideLoginDesc, tvLoginUserProtocol);
    }
    // The resource name turns the numeric id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
