/*
 * Holds typed references to the views of the fragment_message_border layout: a ConstraintLayout
 * root, a RecyclerView and a MaterialButton. Either inflate method builds the layout and passes
 * its root to bind. bind finds both children by id and returns a binding, or throws naming the
 * first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class FragmentMessageBorderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView borderList;

  @NonNull
  public final MaterialButton clearBorderCache;

  public FragmentMessageBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView borderList, @NonNull MaterialButton clearBorderCache) {
    this.rootView = rootView;
    this.borderList = borderList;
    this.clearBorderCache = clearBorderCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself and uses
    // parent only for layout params. Attaching is then done by hand, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.border_list;
      RecyclerView borderList = ViewBindings.findChildViewById(rootView, id);
      if (borderList == null) {
        break missingId;
      }

      id = R.id.clear_border_cache;
      MaterialButton clearBorderCache = ViewBindings.findChildViewById(rootView, id);
      if (clearBorderCache == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of another class fails
      // with ClassCastException rather than with the missing-view error.
      return new FragmentMessageBorderBinding((ConstraintLayout) rootView, borderList,
          clearBorderCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
