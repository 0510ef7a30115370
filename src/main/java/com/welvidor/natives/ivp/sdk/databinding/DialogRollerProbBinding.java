/*
 * Binds the five required children of the dialog_roller_prob layout to final fields. inflate
 * builds the tree and gives its root to bind. bind finds navBack, probImage, rollerPropBoundary,
 * subtitle and title in that order. It builds the binding once all are there and throws on the
 * first one missing.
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

import com.welvidor.natives.ivp.sdk.R;

public final class DialogRollerProbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView probImage;

  /**
   * A carbon ConstraintLayout, written with its full name because ConstraintLayout alone refers to
   * the androidx class used for rootView.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout rollerPropBoundary;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public DialogRollerProbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView navBack,
      @NonNull ImageView probImage, @NonNull carbon.widget.ConstraintLayout rollerPropBoundary,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.probImage = probImage;
    this.rollerPropBoundary = rollerPropBoundary;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRollerProbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRollerProbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching waits for addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_roller_prob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRollerProbBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.prob_image;
      ImageView probImage = ViewBindings.findChildViewById(rootView, id);
      if (probImage == null) {
        break missingId;
      }

      id = R.id.roller_prop_boundary;
      // Example: if nav_back and prob_image exist but roller_prop_boundary does not, the block
      // breaks here. subtitle and title are never looked up, and the error names
      // roller_prop_boundary.
      carbon.widget.ConstraintLayout rollerPropBoundary = ViewBindings.findChildViewById(rootView, id);
      if (rollerPropBoundary == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be an androidx ConstraintLayout or a subclass of it; any other
      // root fails with ClassCastException.
      return new DialogRollerProbBinding((ConstraintLayout) rootView, navBack, probImage,
          rollerPropBoundary, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
