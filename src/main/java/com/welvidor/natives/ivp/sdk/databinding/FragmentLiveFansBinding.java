/*
 * Gives typed access to the fragment_live_fans layout: a ConstraintLayout root holding a
 * ViewPager2, daily, weekly and monthly tab texts, a tab background image, a fire_rank_guide
 * button and an honor-show block. inflate builds the tree and passes its root to bind. bind looks
 * up the nine child views in a fixed order and throws a NullPointerException naming the first
 * missing one. The binding is built only when all nine are found and the root casts to
 * ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class FragmentLiveFansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A carbon.widget.ImageView from the import, not android.widget.ImageView.
   */
  @NonNull
  public final ImageView bgTab;

  @NonNull
  public final ImageButton fireRankGuide;

  /**
   * A carbon ConstraintLayout, a different type from the androidx ConstraintLayout used for
   * rootView; the lookup's assignment throws ClassCastException if the layout holds the other one.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout honorShowLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * A MaterialButton although its id is tv_honor_show, while honorShowDesc is a plain android
   * TextView.
   */
  @NonNull
  public final MaterialButton honorShow;

  @NonNull
  public final TextView honorShowDesc;

  /**
   * The three tab texts use carbon.widget.TextView, written out in full because
   * android.widget.TextView is imported.
   */
  @NonNull
  public final carbon.widget.TextView dailyTab;

  @NonNull
  public final carbon.widget.TextView monthlyTab;

  @NonNull
  public final carbon.widget.TextView weeklyTab;

  public FragmentLiveFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgLiveFansTab, @NonNull ImageButton fireRankGuide,
      @NonNull carbon.widget.ConstraintLayout flHonorShow, @NonNull ViewPager2 pagerLiveFans,
      @NonNull MaterialButton tvHonorShow, @NonNull TextView tvHonorShowDesc,
      @NonNull carbon.widget.TextView tvLiveFansDaily, @NonNull carbon.widget.TextView tvLiveFansMonthly,
      @NonNull carbon.widget.TextView tvLiveFansWeekly) {
    this.rootView = rootView;
    this.bgTab = bgLiveFansTab;
    this.fireRankGuide = fireRankGuide;
    this.honorShowLayout = flHonorShow;
    this.pager = pagerLiveFans;
    this.honorShow = tvHonorShow;
    this.honorShowDesc = tvHonorShowDesc;
    this.dailyTab = tvLiveFansDaily;
    this.monthlyTab = tvLiveFansMonthly;
    this.weeklyTab = tvLiveFansWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the returned view is the layout
    // root; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id names the view that failed; if
      // several are missing, only the earliest in this order is reported.
      id = R.id.bg_live_fans_tab;
      ImageView bgTab = ViewBindings.findChildViewById(rootView, id);
      if (bgTab == null) {
        break missingId;
      }

      id = R.id.fire_rank_guide;
      ImageButton fireRankGuide = ViewBindings.findChildViewById(rootView, id);
      if (fireRankGuide == null) {
        break missingId;
      }

      id = R.id.fl_honor_show;
      carbon.widget.ConstraintLayout honorShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (honorShowLayout == null) {
        break missingId;
      }

      id = R.id.pager_live_fans;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_honor_show;
      MaterialButton honorShow = ViewBindings.findChildViewById(rootView, id);
      if (honorShow == null) {
        break missingId;
      }

      id = R.id.tv_honor_show_desc;
      TextView honorShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (honorShowDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_fans_daily;
      carbon.widget.TextView dailyTab = ViewBindings.findChildViewById(rootView, id);
      if (dailyTab == null) {
        break missingId;
      }

      id = R.id.tv_live_fans_monthly;
      carbon.widget.TextView monthlyTab = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTab == null) {
        break missingId;
      }

      id = R.id.tv_live_fans_weekly;
      carbon.widget.TextView weeklyTab = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an androidx ConstraintLayout.
      return new FragmentLiveFansBinding((ConstraintLayout) rootView, bgTab, fireRankGuide,
          honorShowLayout, pager, honorShow, honorShowDesc, dailyTab, monthlyTab, weeklyTab);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
