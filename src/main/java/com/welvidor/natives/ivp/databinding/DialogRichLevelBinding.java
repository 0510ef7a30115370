/*
 * Binds the dialog_rich_level layout to a holder of eight views under a ConstraintLayout root: a
 * background image, two plain images, four text views and an ArcProgress. inflate builds the tree
 * and passes the root to bind, and bind can also be used alone on a tree inflated elsewhere. Each
 * id is looked up in a fixed order. The first missing one ends the lookups with a
 * NullPointerException naming it.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.ivp.core.widget.ArcProgress;
import com.welvidor.natives.ivp.R;

public final class DialogRichLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An unqualified ImageView in this class is carbon.widget.ImageView from the imports. So bg is a
   * carbon image, while close and levelIcon are platform images with a different API.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView levelIcon;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final TextView nextLevelName;

  /**
   * bind assigns this lookup to an ArcProgress variable, so a view of another type under this id
   * fails with a ClassCastException inside bind rather than a missing-id error.
   */
  @NonNull
  public final ArcProgress progressBar;

  @NonNull
  public final TextView requiredCoin;

  @NonNull
  public final TextView requiredCoinTitle;

  public DialogRichLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull android.widget.ImageView close, @NonNull android.widget.ImageView levelIcon,
      @NonNull TextView levelTitle, @NonNull TextView nextLevelName,
      @NonNull ArcProgress progressBar, @NonNull TextView requiredCoin,
      @NonNull TextView requiredCoinTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.levelIcon = levelIcon;
    this.levelTitle = levelTitle;
    this.nextLevelName = nextLevelName;
    this.progressBar = progressBar;
    this.requiredCoin = requiredCoin;
    this.requiredCoinTitle = requiredCoinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRichLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the root to a
    // window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRichLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rich_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRichLevelBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.bg;
      // bg is looked up first, so a layout missing both bg and close reports only bg.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.level_icon;
      android.widget.ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.next_level_name;
      TextView nextLevelName = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ArcProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.required_coin;
      TextView requiredCoin = ViewBindings.findChildViewById(rootView, id);
      if (requiredCoin == null) {
        break missingId;
      }

      id = R.id.required_coin_title;
      TextView requiredCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (requiredCoinTitle == null) {
        break missingId;
      }

      // Every local here is non-null, because each lookup above breaks out on null before reaching
      // this line.
      return new DialogRichLevelBinding((ConstraintLayout) rootView, bg, close, levelIcon,
          levelTitle, nextLevelName, progressBar, requiredCoin, requiredCoinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises a NullPointerException, not an IllegalStateException, so callers that
    // catch the failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
