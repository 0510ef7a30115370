/*
 * Gives typed access to the root and the required child views of the dialog_annual_finish layout,
 * including three custom AnnualFinishItemView entries. inflate builds the layout and hands its
 * root to bind. bind checks each child by id in order and throws a NullPointerException naming the
 * first one it cannot find. rootView and rootAnnualFinish are both filled from the same root view.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.chatroom.ui.dialog.AnnualFinishItemView;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogAnnualFinishBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final ConstraintLayout rootAnnualFinish;

  @NonNull
  public final AnnualFinishItemView top1;

  @NonNull
  public final AnnualFinishItemView top2;

  @NonNull
  public final AnnualFinishItemView top3;

  @NonNull
  public final TextView tvAnnualFinishTop;

  public DialogAnnualFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDismiss, @NonNull ConstraintLayout rootAnnualFinish,
      @NonNull AnnualFinishItemView top1, @NonNull AnnualFinishItemView top2,
      @NonNull AnnualFinishItemView top3, @NonNull TextView tvAnnualFinishTop) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.rootAnnualFinish = rootAnnualFinish;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
    this.tvAnnualFinishTop = tvAnnualFinishTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnualFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnualFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens separately, so the
    // returned view stays the layout root, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_annual_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnualFinishBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // holding the lookup that failed. A layout missing both top_2 and top_3 reports top_2, because
    // it is checked first.
    missingId: {
      id = R.id.btn_dismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The root itself serves as rootAnnualFinish. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootAnnualFinish = (ConstraintLayout) rootView;

      id = R.id.top_1;
      // findChildViewById is generic, so the result is cast to AnnualFinishItemView on assignment.
      // A top_1 view of any other class fails here with ClassCastException rather than being
      // reported as missing.
      AnnualFinishItemView top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top_2;
      AnnualFinishItemView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top_3;
      AnnualFinishItemView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.tv_annual_finish_top;
      TextView tvAnnualFinishTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualFinishTop == null) {
        break missingId;
      }

      return new DialogAnnualFinishBinding((ConstraintLayout) rootView, btnDismiss,
          rootAnnualFinish, top1, top2, top3, tvAnnualFinishTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
