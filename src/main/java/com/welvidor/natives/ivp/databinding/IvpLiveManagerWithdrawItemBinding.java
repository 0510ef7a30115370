/*
 * Binds the ivp_live_manager_withdraw_item layout: a RelativeLayout root with two required
 * TextViews. inflate builds the tree from the layout, optionally adds it to a parent, then passes
 * the root to bind. bind finds each TextView by id among the root's descendants and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpLiveManagerWithdrawItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Both parameters are TextViews, so the compiler does not catch them swapped; bind passes the
   * date view first.
   */
  public IvpLiveManagerWithdrawItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvWithdrawAmount) {
    this.root = rootView;
    this.tvDate = tvDate;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpLiveManagerWithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpLiveManagerWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out here and done below, so the view bound is always the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.ivp_live_manager_withdraw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpLiveManagerWithdrawItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // tv_date is looked up before tv_withdraw_amount, so when both are missing, the exception
    // names tv_date.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new IvpLiveManagerWithdrawItemBinding((RelativeLayout) rootView, tvDate,
          tvWithdrawAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
