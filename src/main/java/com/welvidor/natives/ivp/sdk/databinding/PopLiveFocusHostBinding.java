/*
 * Binds the pop_live_focus_host layout: a MaterialButton, a TextView and an ImageView under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks the three
 * children by id in order and builds the binding only when all are present, or throws naming the
 * first one that is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class PopLiveFocusHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a Material Components button, unlike the platform and Carbon buttons bound by the
   * dialog layouts.
   */
  @NonNull
  public final MaterialButton focusButton;

  @NonNull
  public final TextView focusHost;

  @NonNull
  public final ImageView hostAvatar;

  public PopLiveFocusHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton focusButton, @NonNull TextView focusHost,
      @NonNull ImageView hostAvatar) {
    this.rootView = rootView;
    this.focusButton = focusButton;
    this.focusHost = focusHost;
    this.hostAvatar = hostAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveFocusHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveFocusHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_live_focus_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveFocusHostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The lookups run button, then text, then avatar. If focus_host and host_avatar are both
      // missing, id still holds R.id.focus_host at the break, so only that id is reported.
      id = R.id.focus_button;
      MaterialButton focusButton = ViewBindings.findChildViewById(rootView, id);
      if (focusButton == null) {
        break missingId;
      }

      id = R.id.focus_host;
      TextView focusHost = ViewBindings.findChildViewById(rootView, id);
      if (focusHost == null) {
        break missingId;
      }

      id = R.id.host_avatar;
      ImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      // The root must be an AndroidX ConstraintLayout; any other type throws ClassCastException
      // after all three lookups have passed.
      return new PopLiveFocusHostBinding((ConstraintLayout) rootView, focusButton, focusHost,
          hostAvatar);
    }
    // id still holds the value set just before the failed lookup, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
