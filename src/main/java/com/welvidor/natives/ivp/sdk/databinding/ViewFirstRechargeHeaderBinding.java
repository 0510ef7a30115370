/*
 * Binds the first recharge header layout: a ConstraintLayout root with a Guideline, a RecyclerView
 * for prizeList and a TextView hint. inflate creates the tree and bind finds the three children in
 * order. It returns a binding only when all three exist and otherwise throws with the first
 * missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewFirstRechargeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Guideline is a ConstraintLayout helper view that draws nothing and serves only as an anchor
   * for constraints.
   */
  @NonNull
  public final Guideline contentTop;

  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final TextView rechargeHint;

  public ViewFirstRechargeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentTop, @NonNull RecyclerView prizeList,
      @NonNull TextView rechargeHint) {
    this.root = rootView;
    this.contentTop = contentTop;
    this.prizeList = prizeList;
    this.rechargeHint = rechargeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewFirstRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFirstRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it; attaching happens only
    // through the addView call below, which needs parent non-null.
    View root = inflater.inflate(R.layout.view_first_recharge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFirstRechargeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_top;
      // If several ids are missing, only the first in this order (content_top, prize_list,
      // recharge_hint) is reported.
      Guideline contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.prize_list;
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.recharge_hint;
      TextView rechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHint == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ViewFirstRechargeHeaderBinding((ConstraintLayout) rootView, contentTop, prizeList,
          rechargeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
