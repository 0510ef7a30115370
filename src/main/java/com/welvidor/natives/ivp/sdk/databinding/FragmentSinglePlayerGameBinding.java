/*
 * Gives typed access to the fragment_single_player_game layout: a ConstraintLayout root holding
 * one RecyclerView. Both inflate overloads end in bind, which finds the RecyclerView by id and
 * throws, naming the id, if it is absent.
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

public final class FragmentSinglePlayerGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerLiveGame;

  public FragmentSinglePlayerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerLiveGame) {
    this.rootView = rootView;
    this.recyclerLiveGame = recyclerLiveGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePlayerGameBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is built with no parent, so it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePlayerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is the addView below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_player_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePlayerGameBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, breaking out of this block always means recycler_live_game was not
    // found, and id still holds it for the message.
    missingId: {
      id = R.id.recycler_live_game;
      RecyclerView recyclerLiveGame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveGame == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSinglePlayerGameBinding((ConstraintLayout) rootView, recyclerLiveGame);
    }
    // The int id is turned into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
