/*
 * Binds the item_room_message_leading_img layout: inflate creates the tree, and bind finds the
 * leading icon, the carbon bordered container and the message text under a ConstraintLayout root,
 * failing with a NullPointerException that names the first absent id. The resulting fields give
 * callers direct access to those three views.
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

public final class ItemRoomMessageLeadingImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  /**
   * Written fully qualified because the simple name ConstraintLayout is already imported as the
   * androidx class used for the root; the two are different types.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout messageBorder;

  @NonNull
  public final TextView messageContent;

  public ItemRoomMessageLeadingImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull carbon.widget.ConstraintLayout messageBorder,
      @NonNull TextView messageContent) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.messageBorder = messageBorder;
    this.messageContent = messageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessageLeadingImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessageLeadingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; the parent is used only
    // for LayoutParams and, when attachToParent is set, for addView, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_room_message_leading_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessageLeadingImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // If the icon was found but this lookup returns null, the break leaves id set to
      // R.id.message_border and the content view is never searched.
      id = R.id.message_border;
      carbon.widget.ConstraintLayout messageBorder = ViewBindings.findChildViewById(rootView, id);
      if (messageBorder == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      return new ItemRoomMessageLeadingImgBinding((ConstraintLayout) rootView, leadingIcon,
          messageBorder, messageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
