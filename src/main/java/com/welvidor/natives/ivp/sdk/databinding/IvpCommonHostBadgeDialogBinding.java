/*
 * Holds typed references to the views of the ivp_common_host_badge_dialog layout, so callers can
 * reach each child without their own findViewById calls. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every required child by resource ID in a fixed order and stops
 * at the first one that is absent, throwing with that ID's resource name. Only when all
 * thirty-three children are found does it build the object. Every field is final and set once in
 * the constructor, so a binding never changes which views it points to.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Each public child field holds the view with the matching ID in the layout, and rootView is the
 * layout's outer view that getRoot returns.
 */
public final class IvpCommonHostBadgeDialogBinding implements ViewBinding {
  /**
   * Is the RelativeLayout passed to bind, so it is the top of the inflated tree rather than a
   * child found by ID.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView, so the element with ID btn_hostbadge_ok must be a TextView or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnHostbadgeOk;

  @NonNull
  public final FrameLayout flHostbadgeAvatar;

  @NonNull
  public final FrameLayout flHostbadgeDesc;

  @NonNull
  public final FrameLayout flHostbadgeGet;

  @NonNull
  public final ImageView ivHostbadgeAvatar;

  @NonNull
  public final ImageView ivHostbadgeBg;

  @NonNull
  public final ImageView ivHostbadgeClose;

  /**
   * The four ivHostbadgeGet images are indexed 0 to 3, like the tvHostbadgeCureentnum and
   * tvHostbadgeTotaltnum groups below, and each one is a separate view with its own ID.
   */
  @NonNull
  public final ImageView ivHostbadgeGet0;

  @NonNull
  public final ImageView ivHostbadgeGet1;

  @NonNull
  public final ImageView ivHostbadgeGet2;

  @NonNull
  public final ImageView ivHostbadgeGet3;

  @NonNull
  public final LinearLayout llGetDetail;

  /**
   * llProcess1 and llProcess2 each have companions with _1 and _2 suffixes. All six are looked up
   * independently from the root, so bind requires no particular nesting among them.
   */
  @NonNull
  public final LinearLayout llProcess1;

  @NonNull
  public final LinearLayout llProcess11;

  @NonNull
  public final LinearLayout llProcess12;

  @NonNull
  public final LinearLayout llProcess2;

  @NonNull
  public final LinearLayout llProcess21;

  @NonNull
  public final LinearLayout llProcess22;

  @NonNull
  public final TextView tvGetCurrentnum;

  @NonNull
  public final TextView tvGetDetail1;

  @NonNull
  public final TextView tvGetDetail2;

  @NonNull
  public final TextView tvGetTotaltnum;

  @NonNull
  public final TextView tvHostbadgeCureentnum0;

  @NonNull
  public final TextView tvHostbadgeCureentnum1;

  @NonNull
  public final TextView tvHostbadgeCureentnum2;

  @NonNull
  public final TextView tvHostbadgeCureentnum3;

  @NonNull
  public final TextView tvHostbadgeDesc;

  @NonNull
  public final TextView tvHostbadgeGetDesc;

  @NonNull
  public final TextView tvHostbadgeName;

  @NonNull
  public final TextView tvHostbadgeTotaltnum0;

  @NonNull
  public final TextView tvHostbadgeTotaltnum1;

  @NonNull
  public final TextView tvHostbadgeTotaltnum2;

  @NonNull
  public final TextView tvHostbadgeTotaltnum3;

  /**
   * Stores the views as given without checking them. Only bind guarantees that none is null, so
   * code that calls this constructor directly takes on that precondition and must keep the
   * argument order.
   */
  public IvpCommonHostBadgeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnHostbadgeOk, @NonNull FrameLayout flHostbadgeAvatar,
      @NonNull FrameLayout flHostbadgeDesc, @NonNull FrameLayout flHostbadgeGet,
      @NonNull ImageView ivHostbadgeAvatar, @NonNull ImageView ivHostbadgeBg,
      @NonNull ImageView ivHostbadgeClose, @NonNull ImageView ivHostbadgeGet0,
      @NonNull ImageView ivHostbadgeGet1, @NonNull ImageView ivHostbadgeGet2,
      @NonNull ImageView ivHostbadgeGet3, @NonNull LinearLayout llGetDetail,
      @NonNull LinearLayout llProcess1, @NonNull LinearLayout llProcess11,
      @NonNull LinearLayout llProcess12, @NonNull LinearLayout llProcess2,
      @NonNull LinearLayout llProcess21, @NonNull LinearLayout llProcess22,
      @NonNull TextView tvGetCurrentnum, @NonNull TextView tvGetDetail1,
      @NonNull TextView tvGetDetail2, @NonNull TextView tvGetTotaltnum,
      @NonNull TextView tvHostbadgeCureentnum0, @NonNull TextView tvHostbadgeCureentnum1,
      @NonNull TextView tvHostbadgeCureentnum2, @NonNull TextView tvHostbadgeCureentnum3,
      @NonNull TextView tvHostbadgeDesc, @NonNull TextView tvHostbadgeGetDesc,
      @NonNull TextView tvHostbadgeName, @NonNull TextView tvHostbadgeTotaltnum0,
      @NonNull TextView tvHostbadgeTotaltnum1, @NonNull TextView tvHostbadgeTotaltnum2,
      @NonNull TextView tvHostbadgeTotaltnum3) {
    this.rootView = rootView;
    this.btnHostbadgeOk = btnHostbadgeOk;
    this.flHostbadgeAvatar = flHostbadgeAvatar;
    this.flHostbadgeDesc = flHostbadgeDesc;
    this.flHostbadgeGet = flHostbadgeGet;
    this.ivHostbadgeAvatar = ivHostbadgeAvatar;
    this.ivHostbadgeBg = ivHostbadgeBg;
    this.ivHostbadgeClose = ivHostbadgeClose;
    this.ivHostbadgeGet0 = ivHostbadgeGet0;
    this.ivHostbadgeGet1 = ivHostbadgeGet1;
    this.ivHostbadgeGet2 = ivHostbadgeGet2;
    this.ivHostbadgeGet3 = ivHostbadgeGet3;
    this.llGetDetail = llGetDetail;
    this.llProcess1 = llProcess1;
    this.llProcess11 = llProcess11;
    this.llProcess12 = llProcess12;
    this.llProcess2 = llProcess2;
    this.llProcess21 = llProcess21;
    this.llProcess22 = llProcess22;
    this.tvGetCurrentnum = tvGetCurrentnum;
    this.tvGetDetail1 = tvGetDetail1;
    this.tvGetDetail2 = tvGetDetail2;
    this.tvGetTotaltnum = tvGetTotaltnum;
    this.tvHostbadgeCureentnum0 = tvHostbadgeCureentnum0;
    this.tvHostbadgeCureentnum1 = tvHostbadgeCureentnum1;
    this.tvHostbadgeCureentnum2 = tvHostbadgeCureentnum2;
    this.tvHostbadgeCureentnum3 = tvHostbadgeCureentnum3;
    this.tvHostbadgeDesc = tvHostbadgeDesc;
    this.tvHostbadgeGetDesc = tvHostbadgeGetDesc;
    this.tvHostbadgeName = tvHostbadgeName;
    this.tvHostbadgeTotaltnum0 = tvHostbadgeTotaltnum0;
    this.tvHostbadgeTotaltnum1 = tvHostbadgeTotaltnum1;
    this.tvHostbadgeTotaltnum2 = tvHostbadgeTotaltnum2;
    this.tvHostbadgeTotaltnum3 = tvHostbadgeTotaltnum3;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to hand to a dialog or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not applied and
   * nothing is attached.
   */
  @NonNull
  public static IvpCommonHostBadgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static IvpCommonHostBadgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout's own root
    // rather than the parent. The parent is used only to build layout parameters, and bind then
    // searches the right tree.
    View root = inflater.inflate(R.layout.ivp_common_host_badge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a required child is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains all thirty-three IDs somewhere below it.
   * Otherwise the lookup fails with NullPointerException, or the cast at construction fails with
   * ClassCastException.
   */
  @NonNull
  public static IvpCommonHostBadgeDialogBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names exactly the child
    // that was not found.
    int id;
    // The labeled block gives every failed lookup a single exit: each break skips the return and
    // falls through to the error path below.
    missingId: {
      id = R.id.btn_hostbadge_ok;
      TextView btnHostbadgeOk = ViewBindings.findChildViewById(rootView, id);
      // For example, if iv_hostbadge_close is absent, the first six lookups succeed, id is set to
      // R.id.iv_hostbadge_close, the seventh check breaks, and the message names that ID. Later
      // IDs are never examined, so only the first missing one is reported.
      if (btnHostbadgeOk == null) {
        break missingId;
      }

      id = R.id.fl_hostbadge_avatar;
      FrameLayout flHostbadgeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flHostbadgeAvatar == null) {
        break missingId;
      }

      id = R.id.fl_hostbadge_desc;
      FrameLayout flHostbadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (flHostbadgeDesc == null) {
        break missingId;
      }

      id = R.id.fl_hostbadge_get;
      FrameLayout flHostbadgeGet = ViewBindings.findChildViewById(rootView, id);
      if (flHostbadgeGet == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_avatar;
      ImageView ivHostbadgeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_bg;
      ImageView ivHostbadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeBg == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_close;
      ImageView ivHostbadgeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeClose == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_get_0;
      ImageView ivHostbadgeGet0 = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeGet0 == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_get_1;
      ImageView ivHostbadgeGet1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeGet1 == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_get_2;
      ImageView ivHostbadgeGet2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeGet2 == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_get_3;
      ImageView ivHostbadgeGet3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeGet3 == null) {
        break missingId;
      }

      id = R.id.ll_get_detail;
      LinearLayout llGetDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGetDetail == null) {
        break missingId;
      }

      id = R.id.ll_process_1;
      LinearLayout llProcess1 = ViewBindings.findChildViewById(rootView, id);
      if (llProcess1 == null) {
        break missingId;
      }

      id = R.id.ll_process_1_1;
      LinearLayout llProcess11 = ViewBindings.findChildViewById(rootView, id);
      if (llProcess11 == null) {
        break missingId;
      }

      id = R.id.ll_process_1_2;
      LinearLayout llProcess12 = ViewBindings.findChildViewById(rootView, id);
      if (llProcess12 == null) {
        break missingId;
      }

      id = R.id.ll_process_2;
      LinearLayout llProcess2 = ViewBindings.findChildViewById(rootView, id);
      if (llProcess2 == null) {
        break missingId;
      }

      id = R.id.ll_process_2_1;
      LinearLayout llProcess21 = ViewBindings.findChildViewById(rootView, id);
      if (llProcess21 == null) {
        break missingId;
      }

      id = R.id.ll_process_2_2;
      LinearLayout llProcess22 = ViewBindings.findChildViewById(rootView, id);
      if (llProcess22 == null) {
        break missingId;
      }

      id = R.id.tv_get_currentnum;
      TextView tvGetCurrentnum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCurrentnum == null) {
        break missingId;
      }

      id = R.id.tv_get_detail1;
      TextView tvGetDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_get_detail2;
      TextView tvGetDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_get_totaltnum;
      TextView tvGetTotaltnum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTotaltnum == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_cureentnum_0;
      TextView tvHostbadgeCureentnum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeCureentnum0 == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_cureentnum_1;
      TextView tvHostbadgeCureentnum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeCureentnum1 == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_cureentnum_2;
      TextView tvHostbadgeCureentnum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeCureentnum2 == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_cureentnum_3;
      TextView tvHostbadgeCureentnum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeCureentnum3 == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_desc;
      TextView tvHostbadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeDesc == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_get_desc;
      TextView tvHostbadgeGetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeGetDesc == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_name;
      TextView tvHostbadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeName == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_totaltnum_0;
      TextView tvHostbadgeTotaltnum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeTotaltnum0 == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_totaltnum_1;
      TextView tvHostbadgeTotaltnum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeTotaltnum1 == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_totaltnum_2;
      TextView tvHostbadgeTotaltnum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeTotaltnum2 == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_totaltnum_3;
      TextView tvHostbadgeTotaltnum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeTotaltnum3 == null) {
        break missingId;
      }

      // Arguments are positional, and many adjacent parameters share a type. Swapping two
      // TextViews would still compile, so this order must match the constructor's parameter order
      // exactly.
      return new IvpCommonHostBadgeDialogBinding((RelativeLayout) rootView, btnHostbadgeOk,
          flHostbadgeAvatar, flHostbadgeDesc, flHostbadgeGet, ivHostbadgeAvatar, ivHostbadgeBg,
          ivHostbadgeClose, ivHostbadgeGet0, ivHostbadgeGet1, ivHostbadgeGet2, ivHostbadgeGet3,
          llGetDetail, llProcess1, llProcess11, llProcess12, llProcess2, llProcess21, llProcess22,
          tvGetCurrentnum, tvGetDetail1, tvGetDetail2, tvGetTotaltnum, tvHostbadgeCureentnum0,
          tvHostbadgeCureentnum1, tvHostbadgeCureentnum2, tvHostbadgeCureentnum3, tvHostbadgeDesc,
          tvHostbadgeGetDesc, tvHostbadgeName, tvHostbadgeTotaltnum0, tvHostbadgeTotaltnum1,
          tvHostbadgeTotaltnum2, tvHostbadgeTotaltnum3);
    }
    // getResourceName gives the full package:type/entry name of the ID, which makes the message
    // readable. It throws Resources.NotFoundException if the ID is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so any caller that catches that type also catches a
    // layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
