/*
 * Binds the layout item_room_message_private_prize: a ConstraintLayout root holding a plain
 * TextView sender and two carbon TextViews. bind looks up those three children by id and fills
 * privatePrizeRoot from the root itself, so privatePrizeRoot and rootView are one object. inflate
 * always ends in bind, which throws NullPointerException naming the first child it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemRoomMessagePrivatePrizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView blockSender;

  @NonNull
  public final carbon.widget.TextView messageContent;

  /**
   * The same view as rootView; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout privatePrizeRoot;

  @NonNull
  public final carbon.widget.TextView prizeTag;

  public ItemRoomMessagePrivatePrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockSender, @NonNull carbon.widget.TextView messageContent,
      @NonNull ConstraintLayout privatePrizeRoot, @NonNull carbon.widget.TextView prizeTag) {
    this.rootView = rootView;
    this.blockSender = blockSender;
    this.messageContent = messageContent;
    this.privatePrizeRoot = privatePrizeRoot;
    this.prizeTag = prizeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessagePrivatePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessagePrivatePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root, then adds it to parent by
    // hand only when asked.
    View root = inflater.inflate(R.layout.item_room_message_private_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessagePrivatePrizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.block_sender;
      TextView blockSender = ViewBindings.findChildViewById(rootView, id);
      if (blockSender == null) {
        break missingId;
      }

      id = R.id.message_content;
      carbon.widget.TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // The root is cast and reused here rather than looked up, since findChildViewById searches
      // below rootView and would not match the root's own id. This step leaves id unchanged.
      ConstraintLayout privatePrizeRoot = (ConstraintLayout) rootView;

      id = R.id.prize_tag;
      carbon.widget.TextView prizeTag = ViewBindings.findChildViewById(rootView, id);
      if (prizeTag == null) {
        break missingId;
      }

      return new ItemRoomMessagePrivatePrizeBinding((ConstraintLayout) rootView, blockSender,
          messageContent, privatePrizeRoot, prizeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName; for example, a missing prize_tag is
    // reported in package:id/prize_tag form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
