/*
 * Wraps the main navigation bar layout's views in one object: a background image and four tab
 * items, each reachable through a typed final field instead of repeated lookups. The inflate
 * methods create R.layout.layout_main_nav_bar and hand the new root to bind. bind finds each
 * required child and throws on the first one that is absent. Otherwise it builds the binding
 * around the ConstraintLayout root that getRoot later returns.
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

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.widget.IvpTabItem;

public final class LayoutMainNavBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView navigationBarBg;

  @NonNull
  public final IvpTabItem tabLive;

  @NonNull
  public final IvpTabItem tabMessage;

  @NonNull
  public final IvpTabItem tabMine;

  @NonNull
  public final IvpTabItem tabRank;

  /**
   * Stores the views exactly as given. bind is the usual caller and passes only views it has
   * already checked for null.
   */
  public LayoutMainNavBarBinding(@NonNull ConstraintLayout root, @NonNull ImageView navigationBarBg,
      @NonNull IvpTabItem tabLive, @NonNull IvpTabItem tabMessage, @NonNull IvpTabItem tabMine,
      @NonNull IvpTabItem tabRank) {
    this.root = root;
    this.navigationBarBg = navigationBarBg;
    this.tabLive = tabLive;
    this.tabMessage = tabMessage;
    this.tabMine = tabMine;
    this.tabRank = tabRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root. The caller attaches it later, or uses it where no parent is
    // involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from the
    // parent while leaving the attach to the next step. With attachToParent true the parent must
    // not be null, or addView fails.
    View root = inflater.inflate(R.layout.layout_main_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainNavBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was not
    // found. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.navigation_bar_bg;
      ImageView navigationBarBg = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBg == null) {
        break missingId;
      }

      id = R.id.tab_live;
      IvpTabItem tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_message;
      IvpTabItem tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      IvpTabItem tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_rank;
      IvpTabItem tabRank = ViewBindings.findChildViewById(rootView, id);
      if (tabRank == null) {
        break missingId;
      }

      // The cast requires rootView to be an androidx ConstraintLayout, as the layout's root is.
      // Any other root type throws ClassCastException.
      return new LayoutMainNavBarBinding((ConstraintLayout) rootView, navigationBarBg, tabLive,
          tabMessage, tabMine, tabRank);
    }
    // getResourceName returns the full resource name, for example one ending in ":id/tab_rank"
    // when the rank tab is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
