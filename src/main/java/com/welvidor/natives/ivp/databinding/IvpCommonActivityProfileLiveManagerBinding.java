/*
 * Binds the live manager profile layout. It exposes four pairs of an ImageView button and a
 * RelativeLayout row (charge, duration, gift and withdraw), plus a toolbar and the root layout.
 * The inflate overloads create the tree and call bind, which finds nine children in order and
 * throws for the first one that is missing. The root is stored twice, once as rootView and once as
 * contentLayout.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonActivityProfileLiveManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView. bind assigns the root itself here instead of looking up a child,
   * so this field can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView chargeButton;

  @NonNull
  public final ImageView durationButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView withdrawButton;

  @NonNull
  public final RelativeLayout chargeRow;

  @NonNull
  public final RelativeLayout durationRow;

  @NonNull
  public final RelativeLayout giftRow;

  @NonNull
  public final RelativeLayout withdrawRow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters arrive as the root, the root again, the four buttons and then the four rows,
   * each group in the order charge, duration, gift, withdraw. bind passes its arguments in that
   * same order.
   */
  public IvpCommonActivityProfileLiveManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityIvpLiveManagerActvity, @NonNull ImageView btnCharge,
      @NonNull ImageView btnDuration, @NonNull ImageView btnGift, @NonNull ImageView btnWithdraw,
      @NonNull RelativeLayout rlCharge, @NonNull RelativeLayout rlDuration,
      @NonNull RelativeLayout rlGift, @NonNull RelativeLayout rlWithdraw,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = activityIvpLiveManagerActvity;
    this.chargeButton = btnCharge;
    this.durationButton = btnDuration;
    this.giftButton = btnGift;
    this.withdrawButton = btnWithdraw;
    this.chargeRow = rlCharge;
    this.durationRow = rlDuration;
    this.giftRow = rlGift;
    this.withdrawRow = rlWithdraw;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_activity_profile_live_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any child is checked.
      LinearLayout activityIvpLiveManagerActvity = (LinearLayout) rootView;

      // The first null lookup ends the block with id still set to that view's id. For example, if
      // btn_charge and btn_duration are found but btn_gift is not, the message names btn_gift and
      // the remaining six ids are not checked.
      id = R.id.btn_charge;
      ImageView btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.btn_duration;
      ImageView btnDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      ImageView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.rl_charge;
      RelativeLayout rlCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_withdraw;
      RelativeLayout rlWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rlWithdraw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IvpCommonActivityProfileLiveManagerBinding((LinearLayout) rootView,
          activityIvpLiveManagerActvity, btnCharge, btnDuration, btnGift, btnWithdraw, rlCharge,
          rlDuration, rlGift, rlWithdraw, toolbar);
    }
    // Every break follows an assignment to id, so getResourceName always receives one of the ids
    // set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
