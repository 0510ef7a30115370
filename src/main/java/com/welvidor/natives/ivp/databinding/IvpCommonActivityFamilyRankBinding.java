/*
 * Wraps the inflated family rank layout and keeps direct references to its pager, tab strip and
 * toolbar, so callers do not repeat lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, which finds each child once and builds the holder with final references. bind
 * can also be called on a view that was inflated elsewhere.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;

public final class IvpCommonActivityFamilyRankBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the root to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public IvpCommonActivityFamilyRankBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager familyRankPager, @NonNull TabLayout familyRankTablayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pager = familyRankPager;
    this.tabLayout = familyRankTablayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and attaching is done
    // separately below. With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.ivp_common_activity_family_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityFamilyRankBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before it looks the view up, so when a lookup returns null and
    // breaks out, id still holds that view's id. For example, if the pager is present but the tab
    // layout is not, id is R.id.family_rank_tablayout.
    missingId: {
      id = R.id.family_rank_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.family_rank_tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IvpCommonActivityFamilyRankBinding((LinearLayout) rootView, pager, tabLayout,
          toolbar);
    }
    // getResourceName gives the full package:type/entry name, which makes the message name the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
