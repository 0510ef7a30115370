/*
 * Wraps the fragment_live layout: a ConstraintLayout root with a title bar, a search icon, a
 * TabLayout and a ViewPager2. inflate builds the tree and calls bind, which resolves the four
 * children by id in order. bind returns the binding, or throws a NullPointerException naming the
 * first id not found. The root is exposed twice, as rootView and as clLivePageRoot.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.R;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeTitle;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clLivePageRoot;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final ViewPager2 vpHome;

  public FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeTitle, @NonNull ConstraintLayout clLivePageRoot,
      @NonNull ImageView ivHomeSearch, @NonNull TabLayout tabHome,
      @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.clHomeTitle = clHomeTitle;
    this.clLivePageRoot = clLivePageRoot;
    this.ivHomeSearch = ivHomeSearch;
    this.tabHome = tabHome;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; the explicit addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_home_title;
      ConstraintLayout clHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (clHomeTitle == null) {
        break missingId;
      }

      // Assigned between lookups without changing id, so a later miss still reports the id of the
      // view being searched, not the root.
      ConstraintLayout clLivePageRoot = (ConstraintLayout) rootView;

      id = R.id.iv_home_search;
      ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      // Last lookup; when it succeeds all four children exist and the binding is built with the
      // root cast to ConstraintLayout.
      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      return new FragmentLiveBinding((ConstraintLayout) rootView, clHomeTitle, clLivePageRoot,
          ivHomeSearch, tabHome, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
