/*
 * Binds the fragment_watched layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * refreshLayout is the root itself, so bind does only one lookup, for watch_list, and either
 * returns a binding or throws naming that id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWatchedBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Always the same object as rootView, assigned in bind from the same root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView watchList;

  public FragmentWatchedBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView watchList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.watchList = watchList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the SmartRefreshLayout itself; inflating with attach
    // set to true would return the parent.
    View root = inflater.inflate(R.layout.fragment_watched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of another type throws
      // ClassCastException here. The missing-view path below can only ever report watch_list.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.watch_list;
      RecyclerView watchList = ViewBindings.findChildViewById(rootView, id);
      if (watchList == null) {
        break missingId;
      }

      return new FragmentWatchedBinding((SmartRefreshLayout) rootView, refreshLayout, watchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
