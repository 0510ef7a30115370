/*
 * Gives typed access to the car info layout: a RelativeLayout root with a buy text view, three
 * FrameLayouts, two ImageViews and three more TextViews. inflate builds the tree, adds it to a
 * parent when asked, and passes it to bind. bind looks up the nine children in a fixed order and
 * builds the binding only once every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null field.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonUserinfoCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is declared as TextView, so a Button or any other TextView subclass with this id
   * binds as well.
   */
  @NonNull
  public final TextView btnCarBuy;

  @NonNull
  public final FrameLayout flCarBuy;

  @NonNull
  public final FrameLayout flCarDesc;

  @NonNull
  public final FrameLayout flCarGet;

  @NonNull
  public final ImageView ivCarAvatar;

  @NonNull
  public final ImageView ivCarClose;

  @NonNull
  public final TextView tvCarDesc;

  @NonNull
  public final TextView tvCarGet;

  @NonNull
  public final TextView tvCarName;

  /**
   * Stores the nine children and the root without checking them; bind is what makes sure they are
   * non-null and come from one tree.
   */
  public IvpCommonUserinfoCarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCarBuy, @NonNull FrameLayout flCarBuy, @NonNull FrameLayout flCarDesc,
      @NonNull FrameLayout flCarGet, @NonNull ImageView ivCarAvatar, @NonNull ImageView ivCarClose,
      @NonNull TextView tvCarDesc, @NonNull TextView tvCarGet, @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.btnCarBuy = btnCarBuy;
    this.flCarBuy = flCarBuy;
    this.flCarDesc = flCarDesc;
    this.flCarGet = flCarGet;
    this.ivCarAvatar = ivCarAvatar;
    this.ivCarClose = ivCarClose;
    this.tvCarDesc = tvCarDesc;
    this.tvCarGet = tvCarGet;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonUserinfoCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params for the root come from no container. Pass a parent through
    // the other overload if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonUserinfoCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that layout params still come from parent. The explicit addView runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_userinfo_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonUserinfoCarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Nine lookups run in field order. For example, if fl_car_get, the fourth, is absent, the
    // search stops there and the exception names fl_car_get, whatever else is missing.
    missingId: {
      id = R.id.btn_car_buy;
      TextView btnCarBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnCarBuy == null) {
        break missingId;
      }

      id = R.id.fl_car_buy;
      FrameLayout flCarBuy = ViewBindings.findChildViewById(rootView, id);
      if (flCarBuy == null) {
        break missingId;
      }

      id = R.id.fl_car_desc;
      FrameLayout flCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (flCarDesc == null) {
        break missingId;
      }

      id = R.id.fl_car_get;
      FrameLayout flCarGet = ViewBindings.findChildViewById(rootView, id);
      if (flCarGet == null) {
        break missingId;
      }

      id = R.id.iv_car_avatar;
      ImageView ivCarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCarAvatar == null) {
        break missingId;
      }

      id = R.id.iv_car_close;
      ImageView ivCarClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCarClose == null) {
        break missingId;
      }

      id = R.id.tv_car_desc;
      TextView tvCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDesc == null) {
        break missingId;
      }

      id = R.id.tv_car_get;
      TextView tvCarGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCarGet == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IvpCommonUserinfoCarBinding((RelativeLayout) rootView, btnCarBuy, flCarBuy,
          flCarDesc, flCarGet, ivCarAvatar, ivCarClose, tvCarDesc, tvCarGet, tvCarName);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
