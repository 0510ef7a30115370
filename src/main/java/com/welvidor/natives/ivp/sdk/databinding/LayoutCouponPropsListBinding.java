/*
 * Binds the coupon props list layout, whose root is a ConstraintLayout holding one RecyclerView.
 * inflate builds the tree and hands it to bind. bind finds the list by id and constructs the
 * binding, or throws with the name of that id when the list is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutCouponPropsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by R.id.prop_category_list. No adapter or layout manager is set here, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView propCategoryList;

  public LayoutCouponPropsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView propCategoryList) {
    this.root = rootView;
    this.propCategoryList = propCategoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCouponPropsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponPropsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_coupon_props_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponPropsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prop_category_list;
      RecyclerView propCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (propCategoryList == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new LayoutCouponPropsListBinding((ConstraintLayout) rootView, propCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
