/*
 * Gives typed access to the views of the contact list item. Both inflate overloads build the tree
 * from R.layout.item_contact_list and pass its root to bind. bind looks up the eight child views
 * by id in a fixed order and constructs the binding only if every one is found. The first view not
 * found stops the lookups and raises a NullPointerException that names its resource.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.specialeffect.WelnoVoView;
import com.welvidor.rongim.R;

public final class ItemContactListBinding implements ViewBinding {
  /**
   * The view that bind receives, cast to CardView, and the object getRoot returns; a layout whose
   * root is another type fails at that cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView friendTag;

  @NonNull
  public final ImageView ivItemContactAuthenticated;

  @NonNull
  public final WelnoVoView ivItemContactAvatar;

  @NonNull
  public final ImageView liveTag;

  @NonNull
  public final ConstraintLayout rootItemContact;

  @NonNull
  public final android.widget.TextView tvItemContactNick;

  @NonNull
  public final android.widget.TextView userId;

  /**
   * Stores the views as given and checks none of them; bind is the path that proves each one is
   * present before calling this.
   */
  public ItemContactListBinding(@NonNull CardView rootView, @NonNull ImageView chat,
      @NonNull TextView friendTag, @NonNull ImageView ivItemContactAuthenticated,
      @NonNull WelnoVoView ivItemContactAvatar, @NonNull ImageView liveTag,
      @NonNull ConstraintLayout rootItemContact, @NonNull android.widget.TextView tvItemContactNick,
      @NonNull android.widget.TextView userId) {
    this.rootView = rootView;
    this.chat = chat;
    this.friendTag = friendTag;
    this.ivItemContactAuthenticated = ivItemContactAuthenticated;
    this.ivItemContactAvatar = ivItemContactAvatar;
    this.liveTag = liveTag;
    this.rootItemContact = rootItemContact;
    this.tvItemContactNick = tvItemContactNick;
    this.userId = userId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is attached to nothing and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, and gets the parent only for layout params;
    // attaching is done by hand below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break carries the id of the view that failed.
    // Success returns from inside the block, so the lines after it run only on failure. For
    // example, if friend_tag is absent, chat is found, id then holds R.id.friend_tag, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.chat;
      // findChildViewById is generic, so the result is cast to the declared type; a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.friend_tag;
      TextView friendTag = ViewBindings.findChildViewById(rootView, id);
      if (friendTag == null) {
        break missingId;
      }

      id = R.id.iv_item_contact_authenticated;
      ImageView ivItemContactAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactAuthenticated == null) {
        break missingId;
      }

      id = R.id.iv_item_contact_avatar;
      WelnoVoView ivItemContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactAvatar == null) {
        break missingId;
      }

      id = R.id.live_tag;
      ImageView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.root_item_contact;
      ConstraintLayout rootItemContact = ViewBindings.findChildViewById(rootView, id);
      if (rootItemContact == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_nick;
      android.widget.TextView tvItemContactNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactNick == null) {
        break missingId;
      }

      id = R.id.user_id;
      android.widget.TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed.
      return new ItemContactListBinding((CardView) rootView, chat, friendTag,
          ivItemContactAuthenticated, ivItemContactAvatar, liveTag, rootItemContact,
          tvItemContactNick, userId);
    }
    // Converts the numeric id into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
