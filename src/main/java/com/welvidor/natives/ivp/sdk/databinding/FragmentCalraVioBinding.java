/*
 * Gives typed access to the views of the fragment_live_audience layout. inflate turns the layout
 * into a view tree and hands its root to bind. bind looks up the one RecyclerView child and builds
 * the binding from it and the root, or throws a NullPointerException naming the missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_live_audience. rootView and refreshCalraVio are the same SmartRefreshLayout
 * object, so either field reaches the refresh layout.
 */
public final class FragmentCalraVioBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshCalraVio;

  public FragmentCalraVioBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerCalraVio,
      @NonNull SmartRefreshLayout refreshCalraVio) {
    this.rootView = rootView;
    this.recycler = recyclerCalraVio;
    this.refreshCalraVio = refreshCalraVio;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalraVioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalraVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view the layout's own root, which bind needs,
    // while parent still shapes its layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalraVioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_live_audience;
      RecyclerView recyclerCalraVio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalraVio == null) {
        break missingId;
      }

      // The root layout is itself the refresh layout.
      SmartRefreshLayout refreshCalraVio = (SmartRefreshLayout) rootView;

      // Both casts throw ClassCastException if the bound root is not a SmartRefreshLayout.
      return new FragmentCalraVioBinding((SmartRefreshLayout) rootView,
          recyclerCalraVio, refreshCalraVio);
    }
    // Reached only by the break; getResourceName turns the numeric id into its package:type/entry
    // name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
