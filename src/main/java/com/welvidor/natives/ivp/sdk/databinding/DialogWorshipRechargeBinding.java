/*
 * Binds the dialog_worship_recharge layout. Either inflate overload builds the tree and calls
 * bind, which resolves two TextViews, a background ImageView and a content TextView below a
 * ConstraintLayout root and keeps them as final fields. Binding succeeds only when all four ids
 * resolve; otherwise a NullPointerException names the first id that did not.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogWorshipRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnWorshipRecharge;

  @NonNull
  public final TextView btnWorshipRechargeGiveUp;

  @NonNull
  public final ImageView ivWorshipRechargeBg;

  @NonNull
  public final TextView tvWorshipRechargeContent;

  /**
   * Takes views that are already resolved, so building the binding directly skips the lookups in
   * bind, and nothing here checks that the views belong to rootView's tree.
   */
  public DialogWorshipRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWorshipRecharge, @NonNull TextView btnWorshipRechargeGiveUp,
      @NonNull ImageView ivWorshipRechargeBg, @NonNull TextView tvWorshipRechargeContent) {
    this.root = rootView;
    this.btnWorshipRecharge = btnWorshipRecharge;
    this.btnWorshipRechargeGiveUp = btnWorshipRechargeGiveUp;
    this.ivWorshipRechargeBg = ivWorshipRechargeBg;
    this.tvWorshipRechargeContent = tvWorshipRechargeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWorshipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorshipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent's LayoutParams type apply to the
    // root's layout_ attributes; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_worship_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorshipRechargeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The four lookups run in a fixed order. For example, if only iv_worship_recharge_bg is
    // missing, the first two lookups succeed, and the block is left with id still set to
    // R.id.iv_worship_recharge_bg.
    missingId: {
      id = R.id.btn_worship_recharge;
      TextView btnWorshipRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnWorshipRecharge == null) {
        break missingId;
      }

      id = R.id.btn_worship_recharge_give_up;
      TextView btnWorshipRechargeGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnWorshipRechargeGiveUp == null) {
        break missingId;
      }

      id = R.id.iv_worship_recharge_bg;
      ImageView ivWorshipRechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWorshipRechargeBg == null) {
        break missingId;
      }

      id = R.id.tv_worship_recharge_content;
      TextView tvWorshipRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorshipRechargeContent == null) {
        break missingId;
      }

      return new DialogWorshipRechargeBinding((ConstraintLayout) rootView, btnWorshipRecharge,
          btnWorshipRechargeGiveUp, ivWorshipRechargeBg, tvWorshipRechargeContent);
    }
    // getResourceName yields the id's full package:type/entry name for the message; an id with no
    // resource name would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
