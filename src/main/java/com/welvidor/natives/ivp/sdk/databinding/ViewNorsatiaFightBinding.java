/*
 * Wraps the inflated fight layout and keeps direct references to its five image views, so callers
 * reach them without repeated view searches. Both inflate overloads end in bind, which looks up
 * every required child in a fixed order and builds the binding only when all are found. Once
 * built, a binding never changes: every field is final and points into the view tree it was bound
 * from.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for R.layout.view_norsatia_fight, whose root is a RelativeLayout.
 */
public final class ViewNorsatiaFightBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind gets it by casting the view it is given.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNorsatiaFightA;

  @NonNull
  public final ImageView ivNorsatiaFightAAnim;

  @NonNull
  public final ImageView ivNorsatiaFightB;

  @NonNull
  public final ImageView ivNorsatiaFightBAnim;

  @NonNull
  public final ImageView ivNorsatiaFightLucky;

  public ViewNorsatiaFightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNorsatiaFightA,
      @NonNull ImageView ivNorsatiaFightAAnim, @NonNull ImageView ivNorsatiaFightB,
      @NonNull ImageView ivNorsatiaFightBAnim, @NonNull ImageView ivNorsatiaFightLucky) {
    this.rootView = rootView;
    this.ivNorsatiaFightA = ivNorsatiaFightA;
    this.ivNorsatiaFightAAnim = ivNorsatiaFightAAnim;
    this.ivNorsatiaFightB = ivNorsatiaFightB;
    this.ivNorsatiaFightBAnim = ivNorsatiaFightBAnim;
    this.ivNorsatiaFightLucky = ivNorsatiaFightLucky;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ViewNorsatiaFightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNorsatiaFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching happens afterwards through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_norsatia_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNorsatiaFightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed,
    // and the block returns only when all five lookups succeed. For example, if
    // iv_norsatia_fight_a is found but iv_norsatia_fight_a_anim is not, id holds
    // iv_norsatia_fight_a_anim when the throw runs.
    missingId: {
      id = R.id.iv_norsatia_fight_a;
      ImageView ivNorsatiaFightA = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaFightA == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_fight_a_anim;
      ImageView ivNorsatiaFightAAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaFightAAnim == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_fight_b;
      ImageView ivNorsatiaFightB = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaFightB == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_fight_b_anim;
      ImageView ivNorsatiaFightBAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaFightBAnim == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_fight_lucky;
      ImageView ivNorsatiaFightLucky = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaFightLucky == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewNorsatiaFightBinding((RelativeLayout) rootView, ivNorsatiaFightA, ivNorsatiaFightAAnim,
          ivNorsatiaFightB, ivNorsatiaFightBAnim, ivNorsatiaFightLucky);
    }
    // The label and this local share a name without clashing, because labels and variables live in
    // separate namespaces. getResourceName turns the int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
