/*
 * Binds the dialog_live_game layout, holding a TabLayout, a ViewPager2, an ImageButton and a
 * Carbon ImageView under a ConstraintLayout root. The inflate overloads build the tree and hand it
 * to bind, which resolves the four ids in order and throws for the first missing one. Linking the
 * tabs to the pager's pages is not done here; callers receive both as fields and wire them
 * themselves.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout gameTabLayout;

  /**
   * Bound without an adapter, so it holds no pages until the caller sets one.
   */
  @NonNull
  public final ViewPager2 gameVp2;

  @NonNull
  public final ImageButton interactiveGameGuide;

  /**
   * Typed as carbon.widget.ImageView, so a plain android.widget.ImageView under space_live_game
   * fails the cast in bind.
   */
  @NonNull
  public final ImageView spaceLiveGame;

  public DialogLiveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout gameTabLayout, @NonNull ViewPager2 gameVp2,
      @NonNull ImageButton interactiveGameGuide, @NonNull ImageView spaceLiveGame) {
    this.rootView = rootView;
    this.gameTabLayout = gameTabLayout;
    this.gameVp2 = gameVp2;
    this.interactiveGameGuide = interactiveGameGuide;
    this.spaceLiveGame = spaceLiveGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself; attaching through addView
    // below keeps that root for bind. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGameBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // First of four ordered lookups, so a missing game_tabLayout is reported before any later
      // missing id.
      id = R.id.game_tabLayout;
      TabLayout gameTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTabLayout == null) {
        break missingId;
      }

      id = R.id.game_vp2;
      ViewPager2 gameVp2 = ViewBindings.findChildViewById(rootView, id);
      if (gameVp2 == null) {
        break missingId;
      }

      id = R.id.interactive_game_guide;
      ImageButton interactiveGameGuide = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGameGuide == null) {
        break missingId;
      }

      id = R.id.space_live_game;
      ImageView spaceLiveGame = ViewBindings.findChildViewById(rootView, id);
      if (spaceLiveGame == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException rather than the
      // missing-view error.
      return new DialogLiveGameBinding((ConstraintLayout) rootView, gameTabLayout, gameVp2,
          interactiveGameGuide, spaceLiveGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
