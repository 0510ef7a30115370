/*
 * Binds the ivp_activity_main layout: a pager, a custom navigation bar, its background image and a
 * floating debug entry button, all under a RelativeLayout root. bind searches the four children in
 * order, then builds the holder. The root itself is exposed twice, once as rootView and once as
 * parent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.widget.MainNavBar;

public final class IvpActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton debugEntry;

  @NonNull
  public final MainNavBar navBar;

  @NonNull
  public final ImageView navigationBarBg;

  @NonNull
  public final ViewPager2 pagerHome;

  /**
   * Same object as rootView; bind takes it from the root instead of searching, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout parent;

  public IvpActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton debugEntry, @NonNull MainNavBar navBar,
      @NonNull ImageView navigationBarBg, @NonNull ViewPager2 pagerHome,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.debugEntry = debugEntry;
    this.navBar = navBar;
    this.navigationBarBg = navigationBarBg;
    this.pagerHome = pagerHome;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This parent is the inflation argument and has nothing to do with the parent field.
    View root = inflater.inflate(R.layout.ivp_activity_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The last id assigned before a break is the one reported. For example, if navBar is absent,
    // navigation_bar_bg and pager_home are never checked and the message names navBar.
    missingId: {
      id = R.id.debug_entry;
      FloatingActionButton debugEntry = ViewBindings.findChildViewById(rootView, id);
      if (debugEntry == null) {
        break missingId;
      }

      id = R.id.navBar;
      MainNavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar_bg;
      ImageView navigationBarBg = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBg == null) {
        break missingId;
      }

      id = R.id.pager_home;
      ViewPager2 pagerHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerHome == null) {
        break missingId;
      }

      // The child search only looks below the root, so the root is cast directly rather than
      // looked up by id.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new IvpActivityMainBinding((RelativeLayout) rootView, debugEntry, navBar,
          navigationBarBg, pagerHome, parent);
    }
    // The failing id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
