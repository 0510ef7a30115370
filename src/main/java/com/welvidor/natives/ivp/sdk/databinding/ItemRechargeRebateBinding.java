/*
 * Binds the item_recharge_rebate layout, whose root is a CardView, holding two background views, a
 * button, two images and four text views. The imports make the unqualified Button and TextView
 * names refer to the carbon widget classes, while two fields use android.widget.TextView written
 * out in full. Both inflate overloads create the tree and pass it to bind. bind resolves the nine
 * children in a fixed order and returns a binding with every field set, or throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemRechargeRebateBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings, this root is a CardView, so bind
   * casts to CardView and getRoot returns that type.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View bgItemRechargeRebateLeft;

  @NonNull
  public final View bgItemRechargeRebateRight;

  /**
   * This is carbon.widget.Button because of the import; a platform Button under this id would fail
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button btnItemRechargeRebate;

  @NonNull
  public final ImageView ivItemRechargeRebateIcon;

  @NonNull
  public final ImageView ivItemRechargeRebateVip;

  /**
   * Here TextView resolves to carbon.widget.TextView through the import, not the platform class.
   */
  @NonNull
  public final TextView tvItemRechargeRebateMission;

  /**
   * This and the next field are spelled android.widget.TextView because the short name is taken by
   * the carbon import. Swapping the types would change which view classes bind accepts.
   */
  @NonNull
  public final android.widget.TextView tvItemRechargeRebateMissionContent;

  @NonNull
  public final android.widget.TextView tvItemRechargeRebateNum;

  @NonNull
  public final TextView tvItemRechargeRebatePackage;

  public ItemRechargeRebateBinding(@NonNull CardView rootView,
      @NonNull View bgItemRechargeRebateLeft, @NonNull View bgItemRechargeRebateRight,
      @NonNull Button btnItemRechargeRebate, @NonNull ImageView ivItemRechargeRebateIcon,
      @NonNull ImageView ivItemRechargeRebateVip, @NonNull TextView tvItemRechargeRebateMission,
      @NonNull android.widget.TextView tvItemRechargeRebateMissionContent,
      @NonNull android.widget.TextView tvItemRechargeRebateNum,
      @NonNull TextView tvItemRechargeRebatePackage) {
    this.rootView = rootView;
    this.bgItemRechargeRebateLeft = bgItemRechargeRebateLeft;
    this.bgItemRechargeRebateRight = bgItemRechargeRebateRight;
    this.btnItemRechargeRebate = btnItemRechargeRebate;
    this.ivItemRechargeRebateIcon = ivItemRechargeRebateIcon;
    this.ivItemRechargeRebateVip = ivItemRechargeRebateVip;
    this.tvItemRechargeRebateMission = tvItemRechargeRebateMission;
    this.tvItemRechargeRebateMissionContent = tvItemRechargeRebateMissionContent;
    this.tvItemRechargeRebateNum = tvItemRechargeRebateNum;
    this.tvItemRechargeRebatePackage = tvItemRechargeRebatePackage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it. Attaching is explicit
    // below, which means attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRebateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after any break, id holds the first missing
      // view in this order.
      id = R.id.bg_item_recharge_rebate_left;
      View bgItemRechargeRebateLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgItemRechargeRebateLeft == null) {
        break missingId;
      }

      id = R.id.bg_item_recharge_rebate_right;
      View bgItemRechargeRebateRight = ViewBindings.findChildViewById(rootView, id);
      if (bgItemRechargeRebateRight == null) {
        break missingId;
      }

      id = R.id.btn_item_recharge_rebate;
      // The generic lookup is assigned to carbon.widget.Button, so a view of another class here
      // throws ClassCastException instead of being reported as missing.
      Button btnItemRechargeRebate = ViewBindings.findChildViewById(rootView, id);
      if (btnItemRechargeRebate == null) {
        break missingId;
      }

      id = R.id.iv_item_recharge_rebate_icon;
      ImageView ivItemRechargeRebateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRechargeRebateIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_recharge_rebate_vip;
      ImageView ivItemRechargeRebateVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRechargeRebateVip == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge_rebate_mission;
      TextView tvItemRechargeRebateMission = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargeRebateMission == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge_rebate_mission_content;
      // The declared type decides the class the found view must have, here the platform TextView.
      android.widget.TextView tvItemRechargeRebateMissionContent =
          ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargeRebateMissionContent == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge_rebate_num;
      android.widget.TextView tvItemRechargeRebateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargeRebateNum == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge_rebate_package;
      // This lookup checks against carbon.widget.TextView, unlike the two platform text views just
      // before it.
      TextView tvItemRechargeRebatePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargeRebatePackage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's top-level
      // view to be a CardView.
      return new ItemRechargeRebateBinding((CardView) rootView, bgItemRechargeRebateLeft,
          bgItemRechargeRebateRight, btnItemRechargeRebate, ivItemRechargeRebateIcon,
          ivItemRechargeRebateVip, tvItemRechargeRebateMission, tvItemRechargeRebateMissionContent,
          tvItemRechargeRebateNum, tvItemRechargeRebatePackage);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
