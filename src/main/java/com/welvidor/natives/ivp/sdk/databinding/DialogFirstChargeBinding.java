/*
 * Exposes the root of one dialog layout, together with a ViewPager2, a TabLayout and two
 * ImageViews, as typed fields. Instances come from the inflate overloads, which build the layout
 * and call bind, or from calling bind on an existing tree. bind fails fast with the resource name
 * of the first child it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogFirstChargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The pager and the tab bar are only bound here; no adapter is set and the two are not linked,
   * so the caller must do both.
   */
  @NonNull
  public final ViewPager2 firstChargeViewpager;

  @NonNull
  public final ImageView ivFirstChargeBg;

  @NonNull
  public final ImageView ivFirstChargeClose;

  @NonNull
  public final TabLayout tabFirstCharge;

  /**
   * Stores the five views as given, without any check of its own.
   */
  public DialogFirstChargeBinding(@NonNull ConstraintLayout root,
      @NonNull ViewPager2 firstChargeViewpager, @NonNull ImageView ivFirstChargeBg,
      @NonNull ImageView ivFirstChargeClose, @NonNull TabLayout tabFirstCharge) {
    this.root = root;
    this.firstChargeViewpager = firstChargeViewpager;
    this.ivFirstChargeBg = ivFirstChargeBg;
    this.ivFirstChargeClose = ivFirstChargeClose;
    this.tabFirstCharge = tabFirstCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, since no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.dialog_first_charge, parent, false);
    // With attachToParent true the root is added here, so parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so that a break can report which view was missing.
    int id;
    missingId: {
      // Lookups follow a fixed order; if first_charge_viewpager is absent, id stays at that value,
      // none of the other three ids is checked, and the exception names it.
      id = R.id.first_charge_viewpager;
      ViewPager2 firstChargeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeViewpager == null) {
        break missingId;
      }

      id = R.id.iv_first_charge_bg;
      ImageView ivFirstChargeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstChargeBg == null) {
        break missingId;
      }

      id = R.id.iv_first_charge_close;
      ImageView ivFirstChargeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstChargeClose == null) {
        break missingId;
      }

      id = R.id.tab_first_charge;
      TabLayout tabFirstCharge = ViewBindings.findChildViewById(rootView, id);
      if (tabFirstCharge == null) {
        break missingId;
      }

      // Runs only with all four children found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogFirstChargeBinding((ConstraintLayout) rootView, firstChargeViewpager,
          ivFirstChargeBg, ivFirstChargeClose, tabFirstCharge);
    }
    // getResourceName yields the readable resource name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
