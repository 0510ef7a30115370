/*
 * Binds fragment_conch_exchange. inflate creates the ConstraintLayout tree, and bind finds the
 * package_list RecyclerView inside it, returning both or throwing a NullPointerException that
 * names package_list.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class FragmentConchExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView packageList;

  public FragmentConchExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView packageList) {
    this.root = rootView;
    this.packageList = packageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentConchExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, which leaves the caller to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConchExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conch_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConchExchangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.package_list;
      // The lookup matches by id only, and its generic result is cast to RecyclerView on
      // assignment, so a view of another type under package_list fails here with
      // ClassCastException.
      RecyclerView packageList = ViewBindings.findChildViewById(rootView, id);
      if (packageList == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout, so binding a tree that has a different root
      // type fails at this line.
      return new FragmentConchExchangeBinding((ConstraintLayout) rootView, packageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
