/*
 * Binds the item_room_message_host_mission_item layout: bind finds a done image, a content text, a
 * carbon index text and a progress text under a ConstraintLayout root and stores them, and inflate
 * creates that tree first. Field names use PelnoRex while the ids they are looked up by use
 * host_mission, so each field has to be matched to its id through bind.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemRoomMessagePelnoRexItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.iv_item_host_mission_done; the other three fields likewise come from the
   * tv_item_host_mission_* ids.
   */
  @NonNull
  public final ImageView ivItemPelnoRexDone;

  @NonNull
  public final TextView tvItemPelnoRexContent;

  @NonNull
  public final carbon.widget.TextView tvItemPelnoRexIndex;

  @NonNull
  public final TextView tvItemPelnoRexProgress;

  /**
   * Stores the given views without checking them; only bind verifies that each was found.
   */
  public ItemRoomMessagePelnoRexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemPelnoRexDone, @NonNull TextView tvItemPelnoRexContent,
      @NonNull carbon.widget.TextView tvItemPelnoRexIndex,
      @NonNull TextView tvItemPelnoRexProgress) {
    this.rootView = rootView;
    this.ivItemPelnoRexDone = ivItemPelnoRexDone;
    this.tvItemPelnoRexContent = tvItemPelnoRexContent;
    this.tvItemPelnoRexIndex = tvItemPelnoRexIndex;
    this.tvItemPelnoRexProgress = tvItemPelnoRexProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessagePelnoRexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessagePelnoRexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout root, not the parent; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_room_message_host_mission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessagePelnoRexItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_item_host_mission_done;
      ImageView ivItemPelnoRexDone = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPelnoRexDone == null) {
        break missingId;
      }

      id = R.id.tv_item_host_mission_content;
      TextView tvItemPelnoRexContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPelnoRexContent == null) {
        break missingId;
      }

      // If content was found but the index is absent, the break leaves id at
      // R.id.tv_item_host_mission_index and the progress view is never searched.
      id = R.id.tv_item_host_mission_index;
      carbon.widget.TextView tvItemPelnoRexIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPelnoRexIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_host_mission_progress;
      TextView tvItemPelnoRexProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPelnoRexProgress == null) {
        break missingId;
      }

      return new ItemRoomMessagePelnoRexItemBinding((ConstraintLayout) rootView,
          ivItemPelnoRexDone, tvItemPelnoRexContent, tvItemPelnoRexIndex,
          tvItemPelnoRexProgress);
    }
    // getResourceName turns the id into its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
