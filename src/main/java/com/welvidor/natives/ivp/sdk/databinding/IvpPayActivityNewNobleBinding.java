/*
 * Binds the ivp_pay_activity_new_noble layout, whose FrameLayout root holds 23 looked-up children:
 * four Buttons, nine ImageViews, two RelativeLayouts, a CustomDigitalClock and seven TextViews.
 * Three numbered task slots each repeat the same set of views: a button, a background image, an
 * icon image, a name and a description. An inflate overload creates the root and passes it to
 * bind. bind resolves all 23 by id in a fixed order, then builds the binding or throws, naming the
 * first absent id. Callers reach the views only through the final fields.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.util.CustomDigitalClock;
import com.welvidor.natives.ivp.sdk.R;

public final class IvpPayActivityNewNobleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnTask1;

  @NonNull
  public final Button btnTask2;

  @NonNull
  public final Button btnTask3;

  /**
   * Filled from R.id.imageView; the field name does not follow that id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBindBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTask1Bg;

  @NonNull
  public final ImageView ivTask1Icon;

  @NonNull
  public final ImageView ivTask2Bg;

  @NonNull
  public final ImageView ivTask2Icon;

  @NonNull
  public final ImageView ivTask3Bg;

  @NonNull
  public final ImageView ivTask3Icon;

  /**
   * Typed RelativeLayout, so the ll_content view in the layout must be a RelativeLayout for bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout rlData;

  /**
   * Declared as the SDK's CustomDigitalClock, so the tv_clock view must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CustomDigitalClock tvClock;

  /**
   * The task text fields drop the second "task" of their ids: tvTask1Desc holds tv_task1_taskDesc
   * and tvTask1Name holds tv_task1_taskName, and tasks 2 and 3 follow the same pattern.
   */
  @NonNull
  public final TextView tvTask1Desc;

  @NonNull
  public final TextView tvTask1Name;

  @NonNull
  public final TextView tvTask2Desc;

  @NonNull
  public final TextView tvTask2Name;

  @NonNull
  public final TextView tvTask3Desc;

  @NonNull
  public final TextView tvTask3Name;

  @NonNull
  public final TextView tvTimeHint;

  /**
   * Takes the root plus the 23 views in the order bind finds them. All are stored unchecked, so a
   * direct caller must pass views from one inflated layout, each in its own position; swapping two
   * arguments of the same type would go unnoticed.
   */
  public IvpPayActivityNewNobleBinding(@NonNull FrameLayout rootView, @NonNull Button btnBind,
      @NonNull Button btnTask1, @NonNull Button btnTask2, @NonNull Button btnTask3,
      @NonNull ImageView image, @NonNull ImageView ivBindBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTask1Bg, @NonNull ImageView ivTask1Icon, @NonNull ImageView ivTask2Bg,
      @NonNull ImageView ivTask2Icon, @NonNull ImageView ivTask3Bg, @NonNull ImageView ivTask3Icon,
      @NonNull RelativeLayout llContent, @NonNull RelativeLayout rlData,
      @NonNull CustomDigitalClock tvClock, @NonNull TextView tvTask1Desc,
      @NonNull TextView tvTask1Name, @NonNull TextView tvTask2Desc, @NonNull TextView tvTask2Name,
      @NonNull TextView tvTask3Desc, @NonNull TextView tvTask3Name, @NonNull TextView tvTimeHint) {
    this.root = rootView;
    this.btnBind = btnBind;
    this.btnTask1 = btnTask1;
    this.btnTask2 = btnTask2;
    this.btnTask3 = btnTask3;
    this.image = image;
    this.ivBindBg = ivBindBg;
    this.ivClose = ivClose;
    this.ivTask1Bg = ivTask1Bg;
    this.ivTask1Icon = ivTask1Icon;
    this.ivTask2Bg = ivTask2Bg;
    this.ivTask2Icon = ivTask2Icon;
    this.ivTask3Bg = ivTask3Bg;
    this.ivTask3Icon = ivTask3Icon;
    this.llContent = llContent;
    this.rlData = rlData;
    this.tvClock = tvClock;
    this.tvTask1Desc = tvTask1Desc;
    this.tvTask1Name = tvTask1Name;
    this.tvTask2Desc = tvTask2Desc;
    this.tvTask2Name = tvTask2Name;
    this.tvTask3Desc = tvTask3Desc;
    this.tvTask3Name = tvTask3Name;
    this.tvTimeHint = tvTimeHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpPayActivityNewNobleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the layout file are not applied, because
    // there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpPayActivityNewNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the FrameLayout root that bind casts, not
    // the parent. parent only lends its layout params. A true attachToParent requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.ivp_pay_activity_new_noble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpPayActivityNewNobleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, it is the id reported in the
    // exception.
    int id;
    missingId: {
      // Lookups follow field order, and the first absent child ends the block. For example, if
      // both btn_task2 and iv_close are missing, only btn_task2 is reported and the later ids are
      // never checked.
      id = R.id.btn_bind;
      // findChildViewById is generic, so its result is cast at each assignment. A view of another
      // class under one of these ids makes bind throw ClassCastException instead of returning.
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_task1;
      Button btnTask1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask1 == null) {
        break missingId;
      }

      id = R.id.btn_task2;
      Button btnTask2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask2 == null) {
        break missingId;
      }

      id = R.id.btn_task3;
      Button btnTask3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTask3 == null) {
        break missingId;
      }

      // The id here is imageView while the local variable and field are named image.
      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_bind_bg;
      ImageView ivBindBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBindBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_task1_bg;
      ImageView ivTask1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivTask1Bg == null) {
        break missingId;
      }

      id = R.id.iv_task1_icon;
      ImageView ivTask1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTask1Icon == null) {
        break missingId;
      }

      id = R.id.iv_task2_bg;
      ImageView ivTask2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivTask2Bg == null) {
        break missingId;
      }

      id = R.id.iv_task2_icon;
      ImageView ivTask2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTask2Icon == null) {
        break missingId;
      }

      id = R.id.iv_task3_bg;
      ImageView ivTask3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivTask3Bg == null) {
        break missingId;
      }

      id = R.id.iv_task3_icon;
      ImageView ivTask3Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTask3Icon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      CustomDigitalClock tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_task1_taskDesc;
      TextView tvTask1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1Desc == null) {
        break missingId;
      }

      id = R.id.tv_task1_taskName;
      TextView tvTask1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1Name == null) {
        break missingId;
      }

      id = R.id.tv_task2_taskDesc;
      TextView tvTask2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2Desc == null) {
        break missingId;
      }

      id = R.id.tv_task2_taskName;
      TextView tvTask2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2Name == null) {
        break missingId;
      }

      id = R.id.tv_task3_taskDesc;
      TextView tvTask3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Desc == null) {
        break missingId;
      }

      id = R.id.tv_task3_taskName;
      TextView tvTask3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Name == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the cast also requires rootView itself to
      // be a FrameLayout.
      return new IvpPayActivityNewNobleBinding((FrameLayout) rootView, btnBind, btnTask1, btnTask2,
          btnTask3, image, ivBindBg, ivClose, ivTask1Bg, ivTask1Icon, ivTask2Bg, ivTask2Icon,
          ivTask3Bg, ivTask3Icon, llContent, rlData, tvClock, tvTask1Desc, tvTask1Name, tvTask2Desc,
          tvTask2Name, tvTask3Desc, tvTask3Name, tvTimeHint);
    }
    // getResourceName turns the int id left by the last lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
