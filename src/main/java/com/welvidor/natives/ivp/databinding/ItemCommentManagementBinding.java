/*
 * Binds the item_comment_management layout, keeping typed references to its root, five image views
 * and two text views. Both inflate overloads build the tree and hand it to bind, which resolves
 * the children by ID in a fixed order and throws with the resource name of the first one missing.
 * The root type is the carbon library ConstraintLayout imported here, not the androidx one.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.R;

@SuppressWarnings("all")
public final class ItemCommentManagementBinding implements ViewBinding {
  /**
   * Because ConstraintLayout is imported from carbon.widget, bind's cast requires the layout's top
   * element to be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView deleteComment;

  @NonNull
  public final ImageView gifEmotion;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView richLevel;

  @NonNull
  public final ImageView vipLevel;

  public ItemCommentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView comment, @NonNull ImageView deleteComment,
      @NonNull ImageView gifEmotion, @NonNull TextView nickname, @NonNull ImageView richLevel,
      @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.deleteComment = deleteComment;
    this.gifEmotion = gifEmotion;
    this.nickname = nickname;
    this.richLevel = richLevel;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater. parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.item_comment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentManagementBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the labeled block can name the failed ID.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below the root. A match of a different class fails on this
      // assignment with ClassCastException.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.delete_comment;
      ImageView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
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

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      id = R.id.vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      return new ItemCommentManagementBinding((ConstraintLayout) rootView, avatar, comment,
          deleteComment, gifEmotion, nickname, richLevel, vipLevel);
    }
    // For example, if every view exists except vip_level, six lookups succeed, id ends at
    // vip_level, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
