/*
 * Binds the ivp_common_dlg_exit_family_comfirm_dlg layout: a LinearLayout root with a message
 * text, a title text, and OK and cancel buttons. bind looks up the four children in order. It
 * either constructs the binding with all of them or throws a NullPointerException naming the first
 * one missing.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonDlgExitFamilyComfirmDlgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Bound from family_mall_confirm_buying_title_tv, the same resource ID the buy-goods dialog
   * binding uses for its title, and stored there under this same field name.
   */
  @NonNull
  public final TextView confirmBuyingTitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button okButton;

  /**
   * Parameter order is the lookup order in bind (message, cancel, title, OK), which differs from
   * the field declaration order; the two Buttons or the two TextViews could be swapped without a
   * compile error.
   */
  public IvpCommonDlgExitFamilyComfirmDlgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMsgTv, @NonNull Button familyCancelBtn,
      @NonNull TextView familyMallConfirmBuyingTitleTv, @NonNull Button familyOkBtn) {
    this.rootView = rootView;
    this.messageText = dialogMsgTv;
    this.cancelButton = familyCancelBtn;
    this.confirmBuyingTitleText = familyMallConfirmBuyingTitleTv;
    this.okButton = familyOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonDlgExitFamilyComfirmDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonDlgExitFamilyComfirmDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.ivp_common_dlg_exit_family_comfirm_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonDlgExitFamilyComfirmDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_msg_tv;
      TextView dialogMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgTv == null) {
        break missingId;
      }

      id = R.id.family_cancel_btn;
      Button familyCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (familyCancelBtn == null) {
        break missingId;
      }

      id = R.id.family_mall_confirm_buying_title_tv;
      TextView familyMallConfirmBuyingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (familyMallConfirmBuyingTitleTv == null) {
        break missingId;
      }

      id = R.id.family_ok_btn;
      Button familyOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (familyOkBtn == null) {
        break missingId;
      }

      // Arguments are passed in lookup order to match the parameter list; passing them out of
      // order could, for example, put the cancel button in okButton.
      return new IvpCommonDlgExitFamilyComfirmDlgBinding((LinearLayout) rootView, dialogMsgTv,
          familyCancelBtn, familyMallConfirmBuyingTitleTv, familyOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
