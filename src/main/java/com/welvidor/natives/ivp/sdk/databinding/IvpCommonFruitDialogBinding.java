/*
 * Binds the layout ivp_common_fruit_dialog, rooted in a FrameLayout, to typed references for
 * eleven child views: one ImageView, four LinearLayouts and six TextViews. inflate builds the
 * tree, attaches it to a parent only when asked, and passes the root to bind. bind resolves every
 * child by ID and stops at the first that is missing. A successful bind yields an immutable holder
 * whose getRoot returns the FrameLayout. Because each lookup is required, a layout variant that
 * omits any of these IDs cannot be bound through this class.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonFruitDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivVipCenter;

  @NonNull
  public final LinearLayout llReconn;

  @NonNull
  public final LinearLayout llReconnBtn;

  @NonNull
  public final LinearLayout llReconnDesc;

  @NonNull
  public final LinearLayout llVipTips;

  @NonNull
  public final TextView tvReconnCancel;

  @NonNull
  public final TextView tvReconnConfirm;

  @NonNull
  public final TextView tvReconnTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVipLeft;

  @NonNull
  public final TextView tvVipRight;

  /**
   * The constructor stores whatever it is given without checking it. The non-null guarantee on
   * these fields comes from bind, which only calls the constructor after every lookup has
   * succeeded.
   */
  public IvpCommonFruitDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVipCenter, @NonNull LinearLayout llReconn,
      @NonNull LinearLayout llReconnBtn, @NonNull LinearLayout llReconnDesc,
      @NonNull LinearLayout llVipTips, @NonNull TextView tvReconnCancel,
      @NonNull TextView tvReconnConfirm, @NonNull TextView tvReconnTips, @NonNull TextView tvTips,
      @NonNull TextView tvVipLeft, @NonNull TextView tvVipRight) {
    this.rootView = rootView;
    this.ivVipCenter = ivVipCenter;
    this.llReconn = llReconn;
    this.llReconnBtn = llReconnBtn;
    this.llReconnDesc = llReconnDesc;
    this.llVipTips = llVipTips;
    this.tvReconnCancel = tvReconnCancel;
    this.tvReconnConfirm = tvReconnConfirm;
    this.tvReconnTips = tvReconnTips;
    this.tvTips = tvTips;
    this.tvVipLeft = tvVipLeft;
    this.tvVipRight = tvVipRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonFruitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonFruitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself, which bind needs, while
    // parent still shapes its layout params. The manual addView that follows requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_fruit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonFruitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The eleven lookups run in field order, and the first null one wins. If both ll_reconn and
    // tv_tips are absent, the message names only ll_reconn; once that is fixed, the next bind
    // reports tv_tips.
    missingId: {
      id = R.id.iv_vip_center;
      ImageView ivVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenter == null) {
        break missingId;
      }

      id = R.id.ll_reconn;
      LinearLayout llReconn = ViewBindings.findChildViewById(rootView, id);
      if (llReconn == null) {
        break missingId;
      }

      id = R.id.ll_reconn_btn;
      LinearLayout llReconnBtn = ViewBindings.findChildViewById(rootView, id);
      if (llReconnBtn == null) {
        break missingId;
      }

      id = R.id.ll_reconn_desc;
      LinearLayout llReconnDesc = ViewBindings.findChildViewById(rootView, id);
      if (llReconnDesc == null) {
        break missingId;
      }

      id = R.id.ll_vip_tips;
      LinearLayout llVipTips = ViewBindings.findChildViewById(rootView, id);
      if (llVipTips == null) {
        break missingId;
      }

      id = R.id.tv_reconn_cancel;
      TextView tvReconnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnCancel == null) {
        break missingId;
      }

      id = R.id.tv_reconn_confirm;
      TextView tvReconnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reconn_tips;
      TextView tvReconnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_left;
      TextView tvVipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLeft == null) {
        break missingId;
      }

      id = R.id.tv_vip_right;
      TextView tvVipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRight == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. The constructor receives the children in
      // the same order as its parameters, so a reordered argument list would silently swap
      // same-typed fields such as tvVipLeft and tvVipRight.
      return new IvpCommonFruitDialogBinding((FrameLayout) rootView, ivVipCenter, llReconn,
          llReconnBtn, llReconnDesc, llVipTips, tvReconnCancel, tvReconnConfirm, tvReconnTips,
          tvTips, tvVipLeft, tvVipRight);
    }
    // The message uses the full resource name in package:type/entry form rather than the raw
    // integer ID, so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
