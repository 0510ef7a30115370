/*
 * Gathers the views of the decoration screen: a ViewPager2, a carbon ImageView with id
 * recharge_banner, a TabLayout and a toolbar, all under a ConstraintLayout root. inflate produces
 * the view tree and passes it to bind, which looks up four ids in a fixed order and throws on the
 * first one absent, so a returned binding has every field set.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;

public final class ActivityDecorationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as carbon.widget.ImageView, not android.widget.ImageView, per the import.
   */
  @NonNull
  public final ImageView rechargeBannerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments named after the ids pager, recharge_banner and tabs are stored as viewPager,
   * rechargeBannerView and tabLayout.
   */
  public ActivityDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull ImageView rechargeBanner, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.viewPager = pager;
    this.rechargeBannerView = rechargeBanner;
    this.tabLayout = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is pager, recharge_banner, tabs, toolbar; e.g. with pager present and tabs missing,
      // recharge_banner is still checked first and id ends at R.id.tabs when the block is left.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recharge_banner;
      ImageView rechargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBanner == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout root is another
      // type.
      return new ActivityDecorationBinding((ConstraintLayout) rootView, pager, rechargeBanner, tabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
