/*
 * Binds the dialog_skill_detail layout to a holder of nine views under an androidx
 * ConstraintLayout root. They are two MaterialButtons, two carbon ConstraintLayouts, three text
 * views, a RatingBar and an ImageView. inflate creates the tree and hands its root to bind, and
 * bind may also be given a root inflated elsewhere as long as it is a ConstraintLayout. Lookups
 * run in a fixed order, and the holder is built only when all nine succeed. The first absent id is
 * reported in a NullPointerException.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class DialogSkillDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  /**
   * contentLayout and detailLayout share the carbon ConstraintLayout type, so only their field
   * names tell them apart.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final TextView detail;

  @NonNull
  public final carbon.widget.ConstraintLayout detailLayout;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final MaterialButton upgradeButton;

  /**
   * The constructor takes views in the same order as the fields and does not check them, so
   * building a holder by hand skips the id lookups.
   */
  public DialogSkillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activateButton,
      @NonNull carbon.widget.ConstraintLayout contentLayout, @NonNull TextView detail,
      @NonNull carbon.widget.ConstraintLayout detailLayout, @NonNull TextView level,
      @NonNull TextView name, @NonNull RatingBar ratingbar, @NonNull ImageView skillIcon,
      @NonNull MaterialButton upgradeButton) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.contentLayout = contentLayout;
    this.detail = detail;
    this.detailLayout = detailLayout;
    this.level = level;
    this.name = name;
    this.ratingbar = ratingbar;
    this.skillIcon = skillIcon;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root, so a given parent is used only for
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_skill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillDetailBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.activate_button;
      // The result is assigned to a MaterialButton, so a plain Button under this id would fail the
      // implied cast with ClassCastException.
      MaterialButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      carbon.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      carbon.widget.ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.skill_icon;
      ImageView skillIcon = ViewBindings.findChildViewById(rootView, id);
      if (skillIcon == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The cast of rootView is the only check of the root's type. A root of any other class
      // throws ClassCastException here.
      return new DialogSkillDetailBinding((ConstraintLayout) rootView, activateButton, contentLayout,
          detail, detailLayout, level, name, ratingbar, skillIcon, upgradeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name. getResourceName throws its own
    // Resources.NotFoundException if these resources do not know the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
