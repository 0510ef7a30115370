/*
 * Wraps the tab layout, a ConstraintLayout root holding one TextView, tvTabRoller, which inflate
 * builds and bind checks before constructing the binding.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class TabRollerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTabRoller;

  public TabRollerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabRoller) {
    this.root = rootView;
    this.tvTabRoller = tvTabRoller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabRollerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so a container that later
    // adds it applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_roller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRollerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_roller;
      // A null result means no child with tv_tab_roller exists; the break skips the constructor
      // and reaches the throw with id still set to that id.
      TextView tvTabRoller = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRoller == null) {
        break missingId;
      }

      return new TabRollerBinding((ConstraintLayout) rootView, tvTabRoller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
