/*
 * Binds the login protocol layout, whose RelativeLayout root holds one child that is itself bound
 * through ViewLoginWayBinding. bind finds that child, passes it to ViewLoginWayBinding.bind and
 * keeps the nested binding as a field, so callers reach the login-way views through viewLoginWay.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

public final class LayoutLoginProtocolBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewLoginWayBinding viewLoginWay;

  public LayoutLoginProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewLoginWayBinding viewLoginWay) {
    this.rootView = rootView;
    this.viewLoginWay = viewLoginWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_login_way;
      View viewLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginWay == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws on its own missing ids, so the error may
      // name a view inside view_login_way rather than view_login_way itself.
      ViewLoginWayBinding binding_viewLoginWay = ViewLoginWayBinding.bind(viewLoginWay);

      return new LayoutLoginProtocolBinding((RelativeLayout) rootView, binding_viewLoginWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLoginProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the parent supply layout params while the
    // returned view stays this layout's root, ready for bind.
    View root = inflater.inflate(R.layout.layout_login_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
