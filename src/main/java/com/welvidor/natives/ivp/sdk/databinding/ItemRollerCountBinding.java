/*
 * Binds the item_roller_count layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up five required children, casts the root to ConstraintLayout and
 * stores everything in final fields. Callers then reach the title, description, icon, background
 * and button views through the fields without searching the tree again, and getRoot returns that
 * same root.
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

public final class ItemRollerCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemRollerCount;

  @NonNull
  public final ImageView ivItemRollerCountBg;

  @NonNull
  public final ImageView ivItemRollerCountIcon;

  @NonNull
  public final TextView tvItemRollerCountDesc;

  @NonNull
  public final TextView tvItemRollerCountTitle;

  public ItemRollerCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemRollerCount, @NonNull ImageView ivItemRollerCountBg,
      @NonNull ImageView ivItemRollerCountIcon, @NonNull TextView tvItemRollerCountDesc,
      @NonNull TextView tvItemRollerCountTitle) {
    this.rootView = rootView;
    this.btnItemRollerCount = btnItemRollerCount;
    this.ivItemRollerCountBg = ivItemRollerCountBg;
    this.ivItemRollerCountIcon = ivItemRollerCountIcon;
    this.tvItemRollerCountDesc = tvItemRollerCountDesc;
    this.tvItemRollerCountTitle = tvItemRollerCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root. The parent, when given, only supplies LayoutParams, and
    // attachment is done below.
    View root = inflater.inflate(R.layout.item_roller_count, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollerCountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If the background and the
      // title are both absent, the button is found, id becomes R.id.iv_item_roller_count_bg, that
      // lookup fails, and only the background is named in the exception.
      id = R.id.btn_item_roller_count;
      TextView btnItemRollerCount = ViewBindings.findChildViewById(rootView, id);
      if (btnItemRollerCount == null) {
        break missingId;
      }

      id = R.id.iv_item_roller_count_bg;
      ImageView ivItemRollerCountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRollerCountBg == null) {
        break missingId;
      }

      id = R.id.iv_item_roller_count_icon;
      ImageView ivItemRollerCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRollerCountIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_roller_count_desc;
      TextView tvItemRollerCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRollerCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_roller_count_title;
      TextView tvItemRollerCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRollerCountTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemRollerCountBinding((ConstraintLayout) rootView, btnItemRollerCount,
          ivItemRollerCountBg, ivItemRollerCountIcon, tvItemRollerCountDesc, tvItemRollerCountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
