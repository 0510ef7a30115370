/*
 * Binds one share-withdraw record row. inflate expands item_share_withdraw_record, and bind
 * resolves three required text views under its ConstraintLayout root. If any is missing, bind
 * reports the first absent ID in a NullPointerException instead of returning a binding with null
 * fields.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemShareWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemShareWithdrawRecordAmount;

  @NonNull
  public final TextView tvItemShareWithdrawRecordPhone;

  @NonNull
  public final TextView tvItemShareWithdrawRecordTime;

  public ItemShareWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemShareWithdrawRecordAmount,
      @NonNull TextView tvItemShareWithdrawRecordPhone,
      @NonNull TextView tvItemShareWithdrawRecordTime) {
    this.rootView = rootView;
    this.tvItemShareWithdrawRecordAmount = tvItemShareWithdrawRecordAmount;
    this.tvItemShareWithdrawRecordPhone = tvItemShareWithdrawRecordPhone;
    this.tvItemShareWithdrawRecordTime = tvItemShareWithdrawRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with no parent and no attachment, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the row's own root; adding it
    // to parent afterwards is optional and separate.
    View root = inflater.inflate(R.layout.item_share_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order amount, phone, time. id is overwritten before each lookup, so the
      // failure path below always sees the ID that failed.
      id = R.id.tv_item_share_withdraw_record_amount;
      TextView tvItemShareWithdrawRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWithdrawRecordAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_share_withdraw_record_phone;
      TextView tvItemShareWithdrawRecordPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWithdrawRecordPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_share_withdraw_record_time;
      TextView tvItemShareWithdrawRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWithdrawRecordTime == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a ConstraintLayout root.
      return new ItemShareWithdrawRecordBinding((ConstraintLayout) rootView,
          tvItemShareWithdrawRecordAmount, tvItemShareWithdrawRecordPhone,
          tvItemShareWithdrawRecordTime);
    }
    // Example: with the phone view absent, the amount lookup succeeds and the phone lookup breaks
    // out with id set to R.id.tv_item_share_withdraw_record_phone. The time view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
