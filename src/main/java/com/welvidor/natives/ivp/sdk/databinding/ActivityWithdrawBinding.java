/*
 * Binds the withdraw screen's layout to typed view fields. inflate builds the view tree from
 * activity_withdraw and passes its root to bind, which looks up nine required children by ID and
 * fails fast if any is absent. The resulting object holds the root and those views as final
 * fields, for callers to use once the lookup has succeeded.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.widget.Title;
import com.welvidor.natives.ivp.sdk.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final RecyclerView recyclerWithdraw;

  @NonNull
  public final Title title;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawAmountDesc;

  @NonNull
  public final TextView tvWithdrawDesc;

  @NonNull
  public final TextView tvWithdrawInsufficient;

  @NonNull
  public final TextView tvWithdrawNote;

  @NonNull
  public final View viewWithdrawTopBg;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees they are
   * non-null children of one ConstraintLayout root.
   */
  public ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWithdraw, @NonNull RecyclerView recyclerWithdraw,
      @NonNull Title title, @NonNull TextView tvWithdrawAmount,
      @NonNull TextView tvWithdrawAmountDesc, @NonNull TextView tvWithdrawDesc,
      @NonNull TextView tvWithdrawInsufficient, @NonNull TextView tvWithdrawNote,
      @NonNull View viewWithdrawTopBg) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.recyclerWithdraw = recyclerWithdraw;
    this.title = title;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawAmountDesc = tvWithdrawAmountDesc;
    this.tvWithdrawDesc = tvWithdrawDesc;
    this.tvWithdrawInsufficient = tvWithdrawInsufficient;
    this.tvWithdrawNote = tvWithdrawNote;
    this.viewWithdrawTopBg = viewWithdrawTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build LayoutParams for the root, and never attaches
    // here. With attach set to true, inflate would return the parent instead of the layout root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block carries the missing view's
    // ID to the error below. Lookups run in the fixed order shown and stop at the first absent
    // view.
    missingId: {
      id = R.id.btn_withdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.recycler_withdraw;
      RecyclerView recyclerWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWithdraw == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount_desc;
      TextView tvWithdrawAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_desc;
      TextView tvWithdrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_insufficient;
      TextView tvWithdrawInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawInsufficient == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_note;
      TextView tvWithdrawNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawNote == null) {
        break missingId;
      }

      id = R.id.view_withdraw_top_bg;
      View viewWithdrawTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawTopBg == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, btnWithdraw, recyclerWithdraw,
          title, tvWithdrawAmount, tvWithdrawAmountDesc, tvWithdrawDesc, tvWithdrawInsufficient,
          tvWithdrawNote, viewWithdrawTopBg);
    }
    // Example: if only tv_withdraw_desc is absent, the first five lookups succeed and id is left
    // at R.id.tv_withdraw_desc. The message then ends with that resource's full name in
    // package:id/tv_withdraw_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
