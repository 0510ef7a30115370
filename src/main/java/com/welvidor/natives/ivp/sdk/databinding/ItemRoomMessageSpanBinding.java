/*
 * Binds the layout item_room_message_span, a ConstraintLayout holding an AudioView, four corner
 * ImageViews, three carbon ImageViews, a LinearLayout, a message TextView and a sticker Group.
 * inflate builds the tree and passes its root to bind. bind checks eleven child ids in declaration
 * order and takes messageRoot from the root itself. A binding exists only if all eleven lookups
 * succeed; otherwise bind throws NullPointerException naming the first id that is missing.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.AudioView;
import com.welvidor.natives.ivp.sdk.R;

public final class ItemRoomMessageSpanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view for this field and for messageRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final ImageView bottomEndImg;

  @NonNull
  public final ImageView bottomStartImg;

  @NonNull
  public final carbon.widget.ImageView messageBackground;

  @NonNull
  public final carbon.widget.ImageView messageBorder;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final carbon.widget.ImageView messageOuterBorder;

  @NonNull
  public final ConstraintLayout messageRoot;

  @NonNull
  public final TextView messageText;

  /**
   * Looked up like the other children, so the layout must declare the Group under the root for
   * bind to succeed.
   */
  @NonNull
  public final Group stickerGroup;

  @NonNull
  public final ImageView topEndImg;

  @NonNull
  public final ImageView topStartImg;

  /**
   * Takes views that are already resolved; bind, the caller shown here, passes the root twice,
   * once as rootView and once as messageRoot.
   */
  public ItemRoomMessageSpanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioView audioView, @NonNull ImageView bottomEndImg,
      @NonNull ImageView bottomStartImg, @NonNull carbon.widget.ImageView messageBackground,
      @NonNull carbon.widget.ImageView messageBorder, @NonNull LinearLayout messageContent,
      @NonNull carbon.widget.ImageView messageOuterBorder, @NonNull ConstraintLayout messageRoot,
      @NonNull TextView messageText, @NonNull Group stickerGroup, @NonNull ImageView topEndImg,
      @NonNull ImageView topStartImg) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.bottomEndImg = bottomEndImg;
    this.bottomStartImg = bottomStartImg;
    this.messageBackground = messageBackground;
    this.messageBorder = messageBorder;
    this.messageContent = messageContent;
    this.messageOuterBorder = messageOuterBorder;
    this.messageRoot = messageRoot;
    this.messageText = messageText;
    this.stickerGroup = stickerGroup;
    this.topEndImg = topEndImg;
    this.topStartImg = topStartImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessageSpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessageSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root; with true, inflate would
    // return parent and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.item_room_message_span, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessageSpanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup writes id first, so a break leaves behind the id that failed. With audio_view
    // and bottom_end_img found but bottom_start_img absent, the eight later lookups are skipped
    // and bottom_start_img is named in the exception.
    missingId: {
      id = R.id.audio_view;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.bottom_end_img;
      ImageView bottomEndImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomEndImg == null) {
        break missingId;
      }

      id = R.id.bottom_start_img;
      ImageView bottomStartImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomStartImg == null) {
        break missingId;
      }

      id = R.id.message_background;
      carbon.widget.ImageView messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.message_border;
      carbon.widget.ImageView messageBorder = ViewBindings.findChildViewById(rootView, id);
      if (messageBorder == null) {
        break missingId;
      }

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_outer_border;
      carbon.widget.ImageView messageOuterBorder = ViewBindings.findChildViewById(rootView, id);
      if (messageOuterBorder == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches below rootView. id is not changed
      // here, and the next break can come only after id is set to message_text.
      ConstraintLayout messageRoot = (ConstraintLayout) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sticker_group;
      Group stickerGroup = ViewBindings.findChildViewById(rootView, id);
      if (stickerGroup == null) {
        break missingId;
      }

      id = R.id.top_end_img;
      ImageView topEndImg = ViewBindings.findChildViewById(rootView, id);
      if (topEndImg == null) {
        break missingId;
      }

      id = R.id.top_start_img;
      ImageView topStartImg = ViewBindings.findChildViewById(rootView, id);
      if (topStartImg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException for any other root.
      return new ItemRoomMessageSpanBinding((ConstraintLayout) rootView, audioView, bottomEndImg,
          bottomStartImg, messageBackground, messageBorder, messageContent, messageOuterBorder,
          messageRoot, messageText, stickerGroup, topEndImg, topStartImg);
    }
    // getResourceName resolves the int against the root's resources into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
