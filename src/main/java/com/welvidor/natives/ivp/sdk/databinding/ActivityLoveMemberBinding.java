/*
 * Wraps the views of R.layout.activity_love_member so callers reach them as typed final fields.
 * Either inflate overload builds the view tree and hands it to bind, which looks up each required
 * child and passes them all to the constructor once every one is found. A missing child stops bind
 * with a NullPointerException naming its id, so a binding made by bind always has all eight
 * references set.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvidor.natives.ivp.sdk.R;

public final class ActivityLoveMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loveMemberTabLayout;

  @NonNull
  public final ViewPager loveMemberPager;

  @NonNull
  public final TextView loveMemberMonthTab;

  @NonNull
  public final TextView loveMemberTotalTab;

  @NonNull
  public final TextView loveMemberWeekTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView loveMemberTitle;

  /**
   * Arguments arrive in bind's lookup order and are renamed on assignment, e.g. llLoveMemberTab is
   * stored as loveMemberTabLayout and tvLoveMemberTitle as loveMemberTitle.
   */
  public ActivityLoveMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoveMemberTab, @NonNull ViewPager pagerLoveMember,
      @NonNull TextView tabLoveMemberMonth, @NonNull TextView tabLoveMemberTotal,
      @NonNull TextView tabLoveMemberWeek, @NonNull Toolbar toolbar,
      @NonNull TextView tvLoveMemberTitle) {
    this.rootView = rootView;
    this.loveMemberTabLayout = llLoveMemberTab;
    this.loveMemberPager = pagerLoveMember;
    this.loveMemberMonthTab = tabLoveMemberMonth;
    this.loveMemberTotalTab = tabLoveMemberTotal;
    this.loveMemberWeekTab = tabLoveMemberWeek;
    this.toolbar = toolbar;
    this.loveMemberTitle = tvLoveMemberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is added nowhere, so the caller decides where getRoot() is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root and not the
    // parent; a given parent only supplies layout params. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_love_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below with id still holding
    // the failed id. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.ll_love_member_tab;
      LinearLayout llLoveMemberTab = ViewBindings.findChildViewById(rootView, id);
      if (llLoveMemberTab == null) {
        break missingId;
      }

      id = R.id.pager_love_member;
      ViewPager pagerLoveMember = ViewBindings.findChildViewById(rootView, id);
      if (pagerLoveMember == null) {
        break missingId;
      }

      id = R.id.tab_love_member_month;
      TextView tabLoveMemberMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabLoveMemberMonth == null) {
        break missingId;
      }

      id = R.id.tab_love_member_total;
      TextView tabLoveMemberTotal = ViewBindings.findChildViewById(rootView, id);
      if (tabLoveMemberTotal == null) {
        break missingId;
      }

      id = R.id.tab_love_member_week;
      TextView tabLoveMemberWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabLoveMemberWeek == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_love_member_title;
      TextView tvLoveMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveMemberTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityLoveMemberBinding((ConstraintLayout) rootView, llLoveMemberTab,
          pagerLoveMember, tabLoveMemberMonth, tabLoveMemberTotal, tabLoveMemberWeek, toolbar,
          tvLoveMemberTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. a missing
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
