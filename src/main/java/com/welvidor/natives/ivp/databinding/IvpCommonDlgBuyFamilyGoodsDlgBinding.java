/*
 * Binds the ivp_common_dlg_buy_family_goods_dlg layout: a LinearLayout root with a goods icon, a
 * goods name, a title text, and OK and cancel buttons. bind looks up the five children by ID and
 * stops at the first absent one. Otherwise it passes them to the constructor, which stores each
 * layout-named parameter in a field with a shorter descriptive name.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgBuyFamilyGoodsDlgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView confirmBuyingTitleText;

  @NonNull
  public final ImageView goodsIconImage;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final Button okButton;

  /**
   * Parameters follow the lookup order in bind, which is sorted by resource ID (icon, name,
   * cancel, title, OK), not the field declaration order; two are Buttons and two are TextViews, so
   * swapping a same-typed pair compiles and binds the wrong view.
   */
  public IvpCommonDlgBuyFamilyGoodsDlgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogGoodsIconIv, @NonNull TextView dialogGoodsNameTv,
      @NonNull Button familyMallCancelBtn,
      @NonNull TextView familyMallConfirmBuyingTitleTv, @NonNull Button familyMallOkBtn) {
    this.rootView = rootView;
    // Each layout ID maps to a renamed field, such as dialog_goods_icon_iv to goodsIconImage and
    // family_mall_cancel_btn to cancelButton, so searching for the layout ID will not find the
    // field.
    this.goodsIconImage = dialogGoodsIconIv;
    this.goodsNameText = dialogGoodsNameTv;
    this.cancelButton = familyMallCancelBtn;
    this.confirmBuyingTitleText = familyMallConfirmBuyingTitleTv;
    this.okButton = familyMallOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonDlgBuyFamilyGoodsDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonDlgBuyFamilyGoodsDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the LinearLayout root itself; a parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.ivp_common_dlg_buy_family_goods_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonDlgBuyFamilyGoodsDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_goods_icon_iv;
      ImageView dialogGoodsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsIconIv == null) {
        break missingId;
      }

      id = R.id.dialog_goods_name_tv;
      TextView dialogGoodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.family_mall_cancel_btn;
      Button familyMallCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (familyMallCancelBtn == null) {
        break missingId;
      }

      id = R.id.family_mall_confirm_buying_title_tv;
      TextView familyMallConfirmBuyingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (familyMallConfirmBuyingTitleTv == null) {
        break missingId;
      }

      id = R.id.family_mall_ok_btn;
      Button familyMallOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (familyMallOkBtn == null) {
        break missingId;
      }

      return new IvpCommonDlgBuyFamilyGoodsDlgBinding((LinearLayout) rootView, dialogGoodsIconIv,
          dialogGoodsNameTv, familyMallCancelBtn, familyMallConfirmBuyingTitleTv, familyMallOkBtn);
    }
    // Entered only through a break, with id naming the first absent view; for example,
    // family_mall_cancel_btn when the icon and name were found but that button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
