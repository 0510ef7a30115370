/*
 * Wraps the fragment_focus layout, whose root is a SmartRefreshLayout holding a RecyclerView.
 * inflate builds the tree and defers to bind, which finds focus_list by id and either returns the
 * binding or throws, naming that id.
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

public final class FragmentFocusBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView focusList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFocusBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView focusList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.focusList = focusList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params fit it; the root is attached below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focus_list;
      RecyclerView focusList = ViewBindings.findChildViewById(rootView, id);
      if (focusList == null) {
        break missingId;
      }

      // No lookup is needed for the refresh layout because it is the root itself, so refreshLayout
      // and rootView end up as the same object.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFocusBinding((SmartRefreshLayout) rootView, focusList, refreshLayout);
    }
    // Reached only when focus_list is absent; getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
