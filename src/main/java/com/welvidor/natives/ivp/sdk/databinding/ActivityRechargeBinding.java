/*
 * Exposes the views of R.layout.activity_recharge as typed fields: a balance block with currency
 * name and amount texts, a ViewPager2 with a TabLayout, and a toolbar. inflate builds the tree and
 * calls bind, which requires all six children and throws a NullPointerException naming the first
 * missing id. The constructor only stores what bind found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.sdk.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rechargeBalanceLayout;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final TextView currencyNum;

  /**
   * A ViewPager2, not the older ViewPager, so the layout element under pager_recharge must be that
   * class or the typed assignment in bind fails.
   */
  @NonNull
  public final ViewPager2 rechargePager;

  /**
   * Filled from the id tabLayout; the field is named rechargeTabs while the constructor parameter
   * keeps the name tabLayout.
   */
  @NonNull
  public final TabLayout rechargeTabs;

  @NonNull
  public final Toolbar toolbar;

  public ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRechargeBalance, @NonNull TextView currencyName,
      @NonNull TextView currencyNum, @NonNull ViewPager2 pagerRecharge,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rechargeBalanceLayout = clRechargeBalance;
    this.currencyName = currencyName;
    this.currencyNum = currencyNum;
    this.rechargePager = pagerRecharge;
    this.rechargeTabs = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own ConstraintLayout; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run cl_recharge_balance, currency_name, currency_num, pager_recharge, tabLayout,
    // toolbar in that order; e.g. if both currency texts are missing, only currency_name is
    // reported.
    missingId: {
      id = R.id.cl_recharge_balance;
      ConstraintLayout clRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeBalance == null) {
        break missingId;
      }

      id = R.id.currency_name;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.currency_num;
      TextView currencyNum = ViewBindings.findChildViewById(rootView, id);
      if (currencyNum == null) {
        break missingId;
      }

      id = R.id.pager_recharge;
      ViewPager2 pagerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (pagerRecharge == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root and is checked only after every child lookup
      // succeeds, so a layout with a wrong root and a missing child reports the missing child.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, clRechargeBalance,
          currencyName, currencyNum, pagerRecharge, tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
