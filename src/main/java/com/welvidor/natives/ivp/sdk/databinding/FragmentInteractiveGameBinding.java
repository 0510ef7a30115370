/*
 * Gives typed access to the fragment_interactive_game layout, whose ConstraintLayout root must
 * hold a RecyclerView with id interactive_game_list. inflate creates the tree and hands its root
 * to bind, which either returns the binding or throws a NullPointerException naming the missing
 * view.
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

public final class FragmentInteractiveGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameList;

  public FragmentInteractiveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView interactiveGameList) {
    this.rootView = rootView;
    this.gameList = interactiveGameList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for its layout params but not attached, so the call
    // returns the layout root itself instead of parent.
    View root = inflater.inflate(R.layout.fragment_interactive_game, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.interactive_game_list;
      RecyclerView interactiveGameList = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGameList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when a view whose root is another layout type is passed
      // to bind.
      return new FragmentInteractiveGameBinding((ConstraintLayout) rootView,
          interactiveGameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
