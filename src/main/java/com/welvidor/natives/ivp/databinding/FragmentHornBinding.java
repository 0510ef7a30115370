/*
 * Wraps the fragment_horn layout, a ConstraintLayout root with one RecyclerView. inflate creates
 * the tree and calls bind, which finds horn_list by id and returns the binding or throws a
 * NullPointerException naming that id.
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

public final class FragmentHornBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hornList;

  public FragmentHornBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView hornList) {
    this.rootView = rootView;
    this.hornList = hornList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is what reaches bind even when attached, since attachment is done by
    // addView rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_horn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHornBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, any failure here reports horn_list; the root itself is cast to
    // ConstraintLayout without a lookup.
    missingId: {
      id = R.id.horn_list;
      RecyclerView hornList = ViewBindings.findChildViewById(rootView, id);
      if (hornList == null) {
        break missingId;
      }

      return new FragmentHornBinding((ConstraintLayout) rootView, hornList);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
