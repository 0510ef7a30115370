/*
 * Turns the item_interactive_game layout into an object holding its carbon.widget.ConstraintLayout
 * root, a game icon, name and user-count texts and a play button. inflate creates the layout and
 * passes it to bind, which can also wrap a view inflated elsewhere. bind finds the four children
 * by id in that order and throws a NullPointerException naming the first id not found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemInteractiveGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameUserNum;

  /**
   * Typed as the imported carbon.widget.Button, so the view under play_button must be that class
   * or a subclass.
   */
  @NonNull
  public final Button playButton;

  public ItemInteractiveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameIcon, @NonNull TextView gameName, @NonNull TextView gameUserNum,
      @NonNull Button playButton) {
    this.root = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameUserNum = gameUserNum;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInteractiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent; a non-null parent is required
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interactive_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveGameBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be reported by name.
    int id;
    // Lookups run icon, name, user count, then play button; the first null one ends the block, and
    // its id is the one reported.
    missingId: {
      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_user_num;
      TextView gameUserNum = ViewBindings.findChildViewById(rootView, id);
      if (gameUserNum == null) {
        break missingId;
      }

      id = R.id.play_button;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Cast to the carbon ConstraintLayout; a different root type throws ClassCastException after
      // all four lookups succeed.
      return new ItemInteractiveGameBinding((ConstraintLayout) rootView, gameIcon, gameName,
          gameUserNum, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
