/*
 * Gives typed access to the fragment_roller layout: a TabLayout, a ViewPager2 and three ImageViews
 * under a ConstraintLayout root. Callers either inflate the layout through an inflate overload or
 * pass an already built root to bind, and both routes end in bind. bind finds the five children
 * one after another in a fixed order and stops at the first one missing, so a returned binding
 * never holds a null field. The binding only keeps references; wiring the tabs to the pager is not
 * done here.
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

public final class FragmentRollerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView countAvailableTag;

  @NonNull
  public final ImageView ivRollerBgTop;

  @NonNull
  public final ViewPager2 pagerRoller;

  @NonNull
  public final ImageView rollerPropEntry;

  @NonNull
  public final TabLayout tabRoller;

  public FragmentRollerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countAvailableTag, @NonNull ImageView ivRollerBgTop,
      @NonNull ViewPager2 pagerRoller, @NonNull ImageView rollerPropEntry,
      @NonNull TabLayout tabRoller) {
    this.rootView = rootView;
    this.countAvailableTag = countAvailableTag;
    this.ivRollerBgTop = ivRollerBgTop;
    this.pagerRoller = pagerRoller;
    this.rollerPropEntry = rollerPropEntry;
    this.tabRoller = tabRoller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRollerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container and is left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the explicit addView below attaches the
    // root, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_roller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. The first null result breaks out with that id,
    // and later lookups are skipped. For example, if pager_roller is absent, the tag and
    // background views are found, the block exits at the ViewPager2 check, and the error names
    // pager_roller.
    missingId: {
      id = R.id.count_available_tag;
      ImageView countAvailableTag = ViewBindings.findChildViewById(rootView, id);
      if (countAvailableTag == null) {
        break missingId;
      }

      id = R.id.iv_roller_bg_top;
      ImageView ivRollerBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRollerBgTop == null) {
        break missingId;
      }

      id = R.id.pager_roller;
      ViewPager2 pagerRoller = ViewBindings.findChildViewById(rootView, id);
      if (pagerRoller == null) {
        break missingId;
      }

      id = R.id.roller_prop_entry;
      ImageView rollerPropEntry = ViewBindings.findChildViewById(rootView, id);
      if (rollerPropEntry == null) {
        break missingId;
      }

      id = R.id.tab_roller;
      TabLayout tabRoller = ViewBindings.findChildViewById(rootView, id);
      if (tabRoller == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the root is cast to ConstraintLayout without a
      // check.
      return new FragmentRollerBinding((ConstraintLayout) rootView, countAvailableTag,
          ivRollerBgTop, pagerRoller, rollerPropEntry, tabRoller);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
