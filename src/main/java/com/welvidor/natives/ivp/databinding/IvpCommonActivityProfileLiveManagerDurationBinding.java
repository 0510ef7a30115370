/*
 * Holds typed references to the views of the ivp_common_activity_profile_live_manager_duration
 * layout so callers can use them without their own lookups. An instance comes from one of the
 * inflate methods or from bind. inflate expands the layout and passes the view tree to bind, which
 * looks up each required child by id and hands them all to the constructor. The root must be a
 * LinearLayout, and llRoot and root end up as the same object. Instances hold no other state.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonActivityProfileLiveManagerDurationBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind passes this same LinearLayout into
   * llRoot as well.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * This field is not filled by a child lookup: bind casts the root view itself into it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlMobileLive;

  @NonNull
  public final RelativeLayout rlPcLive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMobileDayEffective;

  @NonNull
  public final TextView tvMobileDuration;

  @NonNull
  public final TextView tvMobileDurationEffective;

  @NonNull
  public final TextView tvPcDuration;

  @NonNull
  public final TextView tvPcDurationEffectiveDays;

  @NonNull
  public final TextView tvTimeHint;

  /**
   * Stores each reference as given, with no checks; bind is the path that ensures every view was
   * actually found.
   */
  public IvpCommonActivityProfileLiveManagerDurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlMobileLive,
      @NonNull RelativeLayout rlPcLive, @NonNull Toolbar toolbar,
      @NonNull TextView tvMobileDayEffective, @NonNull TextView tvMobileDuration,
      @NonNull TextView tvMobileDurationEffective, @NonNull TextView tvPcDuration,
      @NonNull TextView tvPcDurationEffectiveDays, @NonNull TextView tvTimeHint) {
    this.root = rootView;
    this.llRoot = llRoot;
    this.rlMobileLive = rlMobileLive;
    this.rlPcLive = rlPcLive;
    this.toolbar = toolbar;
    this.tvMobileDayEffective = tvMobileDayEffective;
    this.tvMobileDuration = tvMobileDuration;
    this.tvMobileDurationEffective = tvMobileDurationEffective;
    this.tvPcDuration = tvPcDuration;
    this.tvPcDurationEffectiveDays = tvPcDurationEffectiveDays;
    this.tvTimeHint = tvTimeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Gives a detached view with no parent and no attaching, so the caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static IvpCommonActivityProfileLiveManagerDurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerDurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters and the inflated view comes back rather than the parent; attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.ivp_common_activity_profile_live_manager_duration, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerDurationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the missing child,
    // and one throw after the block serves every check.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;
      id = R.id.rl_mobile_live;
      // Lookups run in this fixed order and stop at the first null, so only the first absent view
      // is reported even when several are missing.
      RelativeLayout rlMobileLive = ViewBindings.findChildViewById(rootView, id);
      if (rlMobileLive == null) {
        break missingId;
      }

      id = R.id.rl_pc_live;
      RelativeLayout rlPcLive = ViewBindings.findChildViewById(rootView, id);
      if (rlPcLive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mobile_day_effective;
      TextView tvMobileDayEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDayEffective == null) {
        break missingId;
      }

      id = R.id.tv_mobile_duration;
      TextView tvMobileDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDuration == null) {
        break missingId;
      }

      id = R.id.tv_mobile_duration_effective;
      TextView tvMobileDurationEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDurationEffective == null) {
        break missingId;
      }

      id = R.id.tv_pc_duration;
      TextView tvPcDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPcDuration == null) {
        break missingId;
      }

      id = R.id.tv_pc_duration_effective_days;
      TextView tvPcDurationEffectiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPcDurationEffectiveDays == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new IvpCommonActivityProfileLiveManagerDurationBinding((LinearLayout) rootView, llRoot,
          rlMobileLive, rlPcLive, toolbar, tvMobileDayEffective, tvMobileDuration,
          tvMobileDurationEffective, tvPcDuration, tvPcDurationEffectiveDays, tvTimeHint);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing toolbar
    // gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
