/*
 * Binds the item_post_comment_simplified layout, which carries four of the ids that
 * ItemPostCommentBinding uses: comment, content_layout, gif_emotion and nickname. inflate builds
 * the layout and hands its root to bind. bind resolves the four ids in order and either returns a
 * binding holding them or throws a NullPointerException naming the first one not found.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemPostCommentSimplifiedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  /**
   * A FrameLayout, matching the class ItemPostCommentBinding uses for the same id.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView gifEmotion;

  @NonNull
  public final TextView nickname;

  public ItemPostCommentSimplifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull FrameLayout contentLayout,
      @NonNull ImageView gifEmotion, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.comment = comment;
    this.contentLayout = contentLayout;
    this.gifEmotion = gifEmotion;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentSimplifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentSimplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is returned unattached by inflate and added to parent only when attachToParent is
    // true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_post_comment_simplified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentSimplifiedBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // If both comment and nickname were absent, the search would stop at comment and only that
      // id would be reported.
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gif_emotion;
      ImageView gifEmotion = ViewBindings.findChildViewById(rootView, id);
      if (gifEmotion == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Runs only when all four views were found; a root that is not an androidx ConstraintLayout
      // throws ClassCastException here.
      return new ItemPostCommentSimplifiedBinding((ConstraintLayout) rootView, comment,
          contentLayout, gifEmotion, nickname);
    }
    // id names the failed lookup, so the message reads as the fixed prefix followed by a name such
    // as package:id/gif_emotion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
