/*
 * Binds the item_car_list layout, keeping typed references to its root and six child views. The
 * inflate overloads build the tree and pass it to bind, which finds each child by ID in field
 * order and throws naming the first one not found. The fields mix carbon library widgets with
 * platform ones, so each field's declared type fixes the class the matching layout element must
 * have.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.R;

@SuppressWarnings("all")
public final class ItemCarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The unqualified TextView here is carbon.widget.TextView from the import. carName and equipped
   * below are spelled out as android.widget.TextView.
   */
  @NonNull
  public final TextView acquisition;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final android.widget.TextView carName;

  @NonNull
  public final TextView carType;

  @NonNull
  public final android.widget.TextView equipped;

  /**
   * A carbon library ConstraintLayout, distinct from the androidx ConstraintLayout used for the
   * root even though the two share a simple name.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout topContent;

  public ItemCarListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acquisition,
      @NonNull ImageView carIcon, @NonNull android.widget.TextView carName,
      @NonNull TextView carType, @NonNull android.widget.TextView equipped,
      @NonNull carbon.widget.ConstraintLayout topContent) {
    this.rootView = rootView;
    this.acquisition = acquisition;
    this.carIcon = carIcon;
    this.carName = carName;
    this.carType = carType;
    this.equipped = equipped;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, then added to parent by hand only when requested. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acquisition;
      // Each lookup's result is assigned to its declared type, so a view with the right ID but the
      // wrong class fails with ClassCastException instead of being reported as missing.
      TextView acquisition = ViewBindings.findChildViewById(rootView, id);
      if (acquisition == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_name;
      android.widget.TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.equipped;
      android.widget.TextView equipped = ViewBindings.findChildViewById(rootView, id);
      if (equipped == null) {
        break missingId;
      }

      id = R.id.top_content;
      carbon.widget.ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      return new ItemCarListBinding((ConstraintLayout) rootView, acquisition, carIcon, carName,
          carType, equipped, topContent);
    }
    // id holds the last ID tried, which is the one that failed. For example, with top_content
    // absent, five lookups succeed and the message names top_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
