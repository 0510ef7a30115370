/*
 * Wraps the ivp_common_activity_profile_live_manager_duration_set layout in typed view references.
 * The inflate methods expand the layout, and bind resolves the button, the two RelativeLayouts,
 * the toolbar and the four TextViews by id before calling the constructor. The root must be a
 * LinearLayout, and activityIvpLiveDuration refers to the root itself. After construction nothing
 * changes, because every field is final.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonActivityProfileLiveManagerDurationSetBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is the same object as activityIvpLiveDuration.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * bind fills this by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayout activityIvpLiveDuration;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final RelativeLayout rlBegin;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  public IvpCommonActivityProfileLiveManagerDurationSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityIvpLiveDuration, @NonNull Button btnCalculate,
      @NonNull RelativeLayout rlBegin, @NonNull RelativeLayout rlEnd, @NonNull Toolbar toolbar,
      @NonNull TextView tvBegin, @NonNull TextView tvBeginTime, @NonNull TextView tvEnd,
      @NonNull TextView tvEndTime) {
    this.root = rootView;
    this.activityIvpLiveDuration = activityIvpLiveDuration;
    this.btnCalculate = btnCalculate;
    this.rlBegin = rlBegin;
    this.rlEnd = rlEnd;
    this.toolbar = toolbar;
    this.tvBegin = tvBegin;
    this.tvBeginTime = tvBeginTime;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerDurationSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerDurationSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the layout's own root;
    // parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.ivp_common_activity_profile_live_manager_duration_set, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerDurationSetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single throw below with id still
    // holding the id that failed.
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any child is
      // checked.
      LinearLayout activityIvpLiveDuration = (LinearLayout) rootView;
      id = R.id.btn_calculate;
      // The order of lookups decides which missing view is named: the first null ends the search.
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.rl_begin;
      RelativeLayout rlBegin = ViewBindings.findChildViewById(rootView, id);
      if (rlBegin == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_begin;
      TextView tvBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded; the root cast is repeated here for the
      // constructor's root parameter.
      return new IvpCommonActivityProfileLiveManagerDurationSetBinding((LinearLayout) rootView,
          activityIvpLiveDuration, btnCalculate, rlBegin, rlEnd, toolbar, tvBegin, tvBeginTime,
          tvEnd, tvEndTime);
    }
    // The message carries the resource name, for example one ending in id/btn_calculate, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
