/*
 * Binds the item_room_message_leading_text_tag layout: bind finds a tag text and a message text
 * under a ConstraintLayout root and keeps them in final fields, and inflate creates the tree
 * before handing it to bind.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemRoomMessageLeadingTextTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * TextView here resolves to the imported carbon.widget.TextView, so both text fields and their
   * lookups use that class.
   */
  @NonNull
  public final TextView leadingTag;

  @NonNull
  public final TextView messageContent;

  public ItemRoomMessageLeadingTextTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leadingTag, @NonNull TextView messageContent) {
    this.rootView = rootView;
    this.leadingTag = leadingTag;
    this.messageContent = messageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessageLeadingTextTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessageLeadingTextTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_leading_text_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessageLeadingTextTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If leading_tag is absent the break happens at once with id still R.id.leading_tag, so
      // message_content is not checked and a layout lacking both reports only leading_tag.
      id = R.id.leading_tag;
      TextView leadingTag = ViewBindings.findChildViewById(rootView, id);
      if (leadingTag == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not an androidx
      // ConstraintLayout.
      return new ItemRoomMessageLeadingTextTagBinding((ConstraintLayout) rootView, leadingTag,
          messageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
