/*
 * Binds the views of the dialog_love_pay_light layout to typed final fields, including four
 * LovePayItemView entries and the privilege text views. inflate creates the tree and passes it to
 * bind. bind looks up every required child by id in a fixed order and calls the constructor only
 * after all are found. getRoot returns the FrameLayout root. A missing child makes bind throw an
 * exception naming the first absent id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.love.LovePayItemView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * bind never builds an instance with a null field, because the constructor runs only after all
 * sixteen child lookups succeed.
 */
public final class DialogLovePayLightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field uses the imported carbon.widget.ImageView, while the avatar and close fields are
   * the platform ImageView written with its full package name.
   */
  @NonNull
  public final ImageView bgLovePayLight;

  @NonNull
  public final Button btnLovePayLightRenew;

  @NonNull
  public final ConstraintLayout clLovePayLightSelect;

  @NonNull
  public final android.widget.ImageView ivLovePayLightAvatar;

  @NonNull
  public final android.widget.ImageView ivLovePayLightClose;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * The four payment entries share the LovePayItemView type and differ only by the id each one is
   * bound from.
   */
  @NonNull
  public final LovePayItemView payItemOneMonth;

  @NonNull
  public final LovePayItemView payItemSixMonth;

  @NonNull
  public final LovePayItemView payItemThreeMonth;

  @NonNull
  public final LovePayItemView payItemTwelveMonth;

  @NonNull
  public final TextView tvLovePayLightCost;

  @NonNull
  public final TextView tvLovePayLightExpire;

  @NonNull
  public final TextView tvLovePrivilegeIcon;

  @NonNull
  public final TextView tvLovePrivilegeList;

  @NonNull
  public final TextView tvLovePrivilegeProp;

  @NonNull
  public final TextView tvLovePrivilegeRank;

  /**
   * Four LovePayItemView and six TextView parameters are positional, and the month order here is
   * six before three. Passing them in another order compiles but binds a period to the wrong
   * field.
   */
  public DialogLovePayLightBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgLovePayLight,
      @NonNull Button btnLovePayLightRenew, @NonNull ConstraintLayout clLovePayLightSelect,
      @NonNull android.widget.ImageView ivLovePayLightAvatar,
      @NonNull android.widget.ImageView ivLovePayLightClose,
      @NonNull ProgressBar loadingProgress, @NonNull LovePayItemView payItemOneMonth,
      @NonNull LovePayItemView payItemSixMonth, @NonNull LovePayItemView payItemThreeMonth,
      @NonNull LovePayItemView payItemTwelveMonth, @NonNull TextView tvLovePayLightCost,
      @NonNull TextView tvLovePayLightExpire, @NonNull TextView tvLovePrivilegeIcon,
      @NonNull TextView tvLovePrivilegeList, @NonNull TextView tvLovePrivilegeProp,
      @NonNull TextView tvLovePrivilegeRank) {
    this.rootView = rootView;
    this.bgLovePayLight = bgLovePayLight;
    this.btnLovePayLightRenew = btnLovePayLightRenew;
    this.clLovePayLightSelect = clLovePayLightSelect;
    this.ivLovePayLightAvatar = ivLovePayLightAvatar;
    this.ivLovePayLightClose = ivLovePayLightClose;
    this.loadingProgress = loadingProgress;
    this.payItemOneMonth = payItemOneMonth;
    this.payItemSixMonth = payItemSixMonth;
    this.payItemThreeMonth = payItemThreeMonth;
    this.payItemTwelveMonth = payItemTwelveMonth;
    this.tvLovePayLightCost = tvLovePayLightCost;
    this.tvLovePayLightExpire = tvLovePayLightExpire;
    this.tvLovePrivilegeIcon = tvLovePrivilegeIcon;
    this.tvLovePrivilegeList = tvLovePrivilegeList;
    this.tvLovePrivilegeProp = tvLovePrivilegeProp;
    this.tvLovePrivilegeRank = tvLovePrivilegeRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLovePayLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLovePayLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, which bind
    // relies on. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_love_pay_light, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLovePayLightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Setting id before each search means a break leaves it holding the first id not found.
    // Because the checks stop at the first miss, only one missing view is reported per call.
    missingId: {
      id = R.id.bg_love_pay_light;
      // The lookup searches beneath rootView, not rootView itself. The result is cast to the local
      // type, so a view of another class with this id raises ClassCastException.
      ImageView bgLovePayLight = ViewBindings.findChildViewById(rootView, id);
      if (bgLovePayLight == null) {
        break missingId;
      }

      id = R.id.btn_love_pay_light_renew;
      Button btnLovePayLightRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnLovePayLightRenew == null) {
        break missingId;
      }

      id = R.id.cl_love_pay_light_select;
      ConstraintLayout clLovePayLightSelect = ViewBindings.findChildViewById(rootView, id);
      if (clLovePayLightSelect == null) {
        break missingId;
      }

      id = R.id.iv_love_pay_light_avatar;
      android.widget.ImageView ivLovePayLightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLovePayLightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_love_pay_light_close;
      android.widget.ImageView ivLovePayLightClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLovePayLightClose == null) {
        break missingId;
      }

      // dialog_love uses the same loading_progress id. The search is scoped to this root, so only
      // this layout's ProgressBar is bound.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The months are checked as one, six, three, twelve. If several are absent, this order
      // decides which id the exception names.
      id = R.id.payItem_one_month;
      LovePayItemView payItemOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (payItemOneMonth == null) {
        break missingId;
      }

      id = R.id.payItem_six_month;
      LovePayItemView payItemSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (payItemSixMonth == null) {
        break missingId;
      }

      id = R.id.payItem_three_month;
      LovePayItemView payItemThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (payItemThreeMonth == null) {
        break missingId;
      }

      id = R.id.payItem_twelve_month;
      LovePayItemView payItemTwelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (payItemTwelveMonth == null) {
        break missingId;
      }

      id = R.id.tv_love_pay_light_cost;
      TextView tvLovePayLightCost = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePayLightCost == null) {
        break missingId;
      }

      id = R.id.tv_love_pay_light_expire;
      TextView tvLovePayLightExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePayLightExpire == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_icon;
      TextView tvLovePrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_list;
      TextView tvLovePrivilegeList = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeList == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_prop;
      TextView tvLovePrivilegeProp = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeProp == null) {
        break missingId;
      }

      id = R.id.tv_love_privilege_rank;
      TextView tvLovePrivilegeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLovePrivilegeRank == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new DialogLovePayLightBinding((FrameLayout) rootView, bgLovePayLight,
          btnLovePayLightRenew, clLovePayLightSelect, ivLovePayLightAvatar, ivLovePayLightClose,
          loadingProgress, payItemOneMonth, payItemSixMonth, payItemThreeMonth, payItemTwelveMonth,
          tvLovePayLightCost, tvLovePayLightExpire, tvLovePrivilegeIcon, tvLovePrivilegeList,
          tvLovePrivilegeProp, tvLovePrivilegeRank);
    }
    // Reached only through a break from the block above; getResourceName expands the numeric id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
