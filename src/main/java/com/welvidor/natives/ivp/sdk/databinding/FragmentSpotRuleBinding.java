/*
 * Binds fragment_spot_rule, a ConstraintLayout root with five required children: a MaterialButton,
 * a platform ImageView, two carbon.widget ImageViews and a TextView. inflate yields the root and
 * passes it to bind, which resolves each child in alphabetical id order and either builds the
 * holder or throws naming the first id not found.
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

public final class FragmentSpotRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final ImageView banner;

  /**
   * bottomBg and boundary use carbon.widget.ImageView, written in full because the simple name
   * ImageView is imported for the platform class used by banner.
   */
  @NonNull
  public final carbon.widget.ImageView bottomBg;

  @NonNull
  public final carbon.widget.ImageView boundary;

  @NonNull
  public final TextView rule;

  public FragmentSpotRuleBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton back,
      @NonNull ImageView banner, @NonNull carbon.widget.ImageView bottomBg,
      @NonNull carbon.widget.ImageView boundary, @NonNull TextView rule) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.bottomBg = bottomBg;
    this.boundary = boundary;
    this.rule = rule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, so its layout_* attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spot_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // banner, boundary and rule share their R.id constants with fragment_spot_detail; the lookup
      // stays inside this root's subtree, so only this layout's views are found.
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      carbon.widget.ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.boundary;
      carbon.widget.ImageView boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.rule;
      // The generic lookup casts to TextView here to match this layout, though the same id holds
      // an ImageView in the spot detail layout.
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      return new FragmentSpotRuleBinding((ConstraintLayout) rootView, back, banner, bottomBg,
          boundary, rule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
