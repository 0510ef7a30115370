/*
 * Gives typed access to the views of the item_comment_message layout, whose root is a carbon
 * ConstraintLayout. The layout holds an avatar, rich and vip level images, a nickname, the
 * comment, its time, a reply text, a content FrameLayout with a gif image, and a carbon TextView
 * for the post brief. inflate creates the layout and passes the root to bind. bind finds each
 * required view in turn, throws a NullPointerException naming the first absent one, and otherwise
 * passes all of them to the constructor.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;

public final class ItemCommentMessageBinding implements ViewBinding {
  /**
   * Carbon's ConstraintLayout rather than the AndroidX one, so bind's cast needs the layout root
   * to be that exact type.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final ImageView gifEmotion;

  @NonNull
  public final TextView nickname;

  /**
   * Carbon's TextView, found under R.id.post_brief, unlike the android TextView fields next to it.
   */
  @NonNull
  public final carbon.widget.TextView postBrief;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ImageView richLevel;

  @NonNull
  public final ImageView vipLevel;

  /**
   * Parameters are positional and match the field order, so a change to the views means editing
   * this signature and the call in bind together.
   */
  public ItemCommentMessageBinding(
      @NonNull carbon.widget.ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView comment, @NonNull TextView commentTime,
      @NonNull FrameLayout contentGroup, @NonNull ImageView gifEmotion,
      @NonNull TextView nickname, @NonNull carbon.widget.TextView postBrief, @NonNull TextView reply,
      @NonNull ImageView richLevel, @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.commentTime = commentTime;
    this.contentGroup = contentGroup;
    this.gifEmotion = gifEmotion;
    this.nickname = nickname;
    this.postBrief = postBrief;
    this.reply = reply;
    this.richLevel = richLevel;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public carbon.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_comment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMessageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first and breaks out on null, so the code after the block reports
    // the first view that was not found; later views are not searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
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

      // contentGroup and gifEmotion are both looked up from the item root, not from each other.
      id = R.id.content_group;
      FrameLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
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

      id = R.id.post_brief;
      carbon.widget.TextView postBrief = ViewBindings.findChildViewById(rootView, id);
      if (postBrief == null) {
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

      // The root is cast to carbon's ConstraintLayout; a root of any other type fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemCommentMessageBinding((carbon.widget.ConstraintLayout) rootView, avatar,
          comment, commentTime, contentGroup, gifEmotion, nickname, postBrief, reply, richLevel,
          vipLevel);
    }
    // Resolves the numeric id to its package:type/entry name so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
