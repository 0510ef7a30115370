/*
 * Wraps the fragment_room_bg_list layout so callers reach its root ConstraintLayout and its single
 * RecyclerView through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which does the only child lookup and then either builds the binding or throws an exception
 * naming the missing view.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Binding for fragment_room_bg_list: a ConstraintLayout root holding the required RecyclerView
 * dalvoTecList.
 */
public final class FragmentDalvoTecListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dalvoTecList;

  public FragmentDalvoTecListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dalvoTecList) {
    this.rootView = rootView;
    this.dalvoTecList = dalvoTecList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalvoTecListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDalvoTecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while the
    // returned view stays the layout root; attaching here would return the parent instead and
    // break the cast in bind. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_room_bg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDalvoTecListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_bg_list;
      RecyclerView dalvoTecList = ViewBindings.findChildViewById(rootView, id);
      if (dalvoTecList == null) {
        break missingId;
      }

      return new FragmentDalvoTecListBinding((ConstraintLayout) rootView, dalvoTecList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
