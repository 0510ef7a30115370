/*
 * Binds the item_post_comment layout. inflate creates the layout without attaching it, adds it to
 * parent only on request, then calls bind. bind finds eleven required children by id, in
 * alphabetical order of their field names, and passes them with the root to the constructor. The
 * first id without a matching descendant ends bind with a NullPointerException carrying that id's
 * resource name, and no binding is returned.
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
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WelnoVoView avatar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTime;

  /**
   * Here content_layout is a FrameLayout, while ItemPostBinding binds the same id as a
   * LinearLayout. Each binding searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Plain View, so the divider element may use any widget class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView gifEmotion;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ImageView richLevel;

  @NonNull
  public final ImageView vipLevel;

  public ItemPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView avatar, @NonNull TextView comment, @NonNull TextView commentTime,
      @NonNull FrameLayout contentLayout, @NonNull View divider, @NonNull ImageView gifEmotion,
      @NonNull ImageView more, @NonNull TextView nickname, @NonNull TextView reply,
      @NonNull ImageView richLevel, @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.commentTime = commentTime;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.gifEmotion = gifEmotion;
    this.more = more;
    this.nickname = nickname;
    this.reply = reply;
    this.richLevel = richLevel;
    this.vipLevel = vipLevel;
  }

  /**
   * Returns the stored root; repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root, not parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // break jumps to the statement after this block, so the error-message code below runs only
    // when a lookup has failed.
    missingId: {
      id = R.id.avatar;
      // The declared type is checked on assignment; if avatar in the layout is not an
      // WelnoVoView, this throws ClassCastException instead of the missing-view error.
      WelnoVoView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // If both divider and reply were missing, the search would stop here and report divider
      // only.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gif_emotion;
      ImageView gifEmotion = ViewBindings.findChildViewById(rootView, id);
      if (gifEmotion == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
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

      // The androidx ConstraintLayout cast runs only after all eleven lookups succeed, and it
      // throws ClassCastException if the root is another class.
      return new ItemPostCommentBinding((ConstraintLayout) rootView, avatar, comment, commentTime,
          contentLayout, divider, gifEmotion, more, nickname, reply, richLevel, vipLevel);
    }
    // id is the last one assigned before the break, for example R.id.more if only that view is
    // absent. getResourceName turns it into a package:id/more style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
