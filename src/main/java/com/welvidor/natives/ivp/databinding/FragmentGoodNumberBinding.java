/*
 * Wraps the fragment_good_number layout, whose root is a NestedScrollView holding a copy button, a
 * RecyclerView and two text views. Both inflate overloads end in bind, which resolves the four
 * children by id in a fixed order. A binding is built only when every lookup returns a view. The
 * first null ends the search and becomes a NullPointerException naming that view's resource.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class FragmentGoodNumberBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton copyQq;

  @NonNull
  public final RecyclerView goodNumberList;

  @NonNull
  public final TextView rechargeDesc;

  @NonNull
  public final TextView rechargeTitle;

  /**
   * Stores the views as given; when called from bind, all five come from the same inflated tree.
   */
  public FragmentGoodNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton copyQq, @NonNull RecyclerView goodNumberList,
      @NonNull TextView rechargeDesc, @NonNull TextView rechargeTitle) {
    this.rootView = rootView;
    this.copyQq = copyQq;
    this.goodNumberList = goodNumberList;
    this.rechargeDesc = rechargeDesc;
    this.rechargeTitle = rechargeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same attached result as
    // attachToRoot true, while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_good_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodNumberBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported. With copy_qq and good_number_list present
    // and recharge_desc absent, id holds recharge_desc when the break happens, even if
    // recharge_title is missing too.
    missingId: {
      id = R.id.copy_qq;
      MaterialButton copyQq = ViewBindings.findChildViewById(rootView, id);
      if (copyQq == null) {
        break missingId;
      }

      id = R.id.good_number_list;
      RecyclerView goodNumberList = ViewBindings.findChildViewById(rootView, id);
      if (goodNumberList == null) {
        break missingId;
      }

      id = R.id.recharge_desc;
      TextView rechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDesc == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      return new FragmentGoodNumberBinding((NestedScrollView) rootView, copyQq, goodNumberList,
          rechargeDesc, rechargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
