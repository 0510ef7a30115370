/*
 * Binds the protocol view, a ConstraintLayout root holding a CheckBox and a TextView, both
 * required. bind looks them up in that order, throws naming the first one absent, and otherwise
 * wraps the root and both children. inflate creates the tree from the layout resource and passes
 * it to bind.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

public final class ViewProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLoginProtocol;

  @NonNull
  public final TextView tvLoginProtocol;

  public ViewProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLoginProtocol, @NonNull TextView tvLoginProtocol) {
    this.rootView = rootView;
    this.cbLoginProtocol = cbLoginProtocol;
    this.tvLoginProtocol = tvLoginProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProtocolBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String named missingId below live in separate Java namespaces, so they do
    // not clash, and break leaves the block with id still set to the failed lookup.
    missingId: {
      id = R.id.cb_login_protocol;
      CheckBox cbLoginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginProtocol == null) {
        break missingId;
      }

      id = R.id.tv_login_protocol;
      TextView tvLoginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginProtocol == null) {
        break missingId;
      }

      return new ViewProtocolBinding((ConstraintLayout) rootView, cbLoginProtocol,
          tvLoginProtocol);
    }
    // The message uses the full resource name rather than the number so the failing id is
    // readable, and the exception is a NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
