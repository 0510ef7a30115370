/*
 * Binds the dialog_invite_room layout's views to typed final fields: an avatar, a close image, a
 * background image under another name, and four text views. The inflate overloads inflate the
 * layout and give the root to bind. bind looks up each child by ID and throws on the first one it
 * cannot find. getRoot returns the root ConstraintLayout for display.
 */
package com.welvidor.rongim.databinding;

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

import com.welvidor.rongim.R;

public final class DialogInviteRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView inviteRoomAvatar;

  /**
   * inviteDalvoTec is a carbon ImageView, unlike inviteRoomAvatar and inviteRoomClose. The layout
   * must declare it with that class, or bind throws ClassCastException.
   */
  @NonNull
  public final carbon.widget.ImageView inviteDalvoTec;

  @NonNull
  public final ImageView inviteRoomClose;

  @NonNull
  public final TextView inviteRoomContent;

  @NonNull
  public final TextView inviteRoomDesc;

  @NonNull
  public final carbon.widget.TextView inviteRoomNav;

  @NonNull
  public final TextView inviteRoomNickname;

  /**
   * Stores the views unchanged; bind is the caller, and it passes the views only after every
   * lookup has succeeded.
   */
  public DialogInviteRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inviteRoomAvatar, @NonNull carbon.widget.ImageView inviteDalvoTec,
      @NonNull ImageView inviteRoomClose, @NonNull TextView inviteRoomContent,
      @NonNull TextView inviteRoomDesc, @NonNull carbon.widget.TextView inviteRoomNav,
      @NonNull TextView inviteRoomNickname) {
    this.rootView = rootView;
    this.inviteRoomAvatar = inviteRoomAvatar;
    this.inviteDalvoTec = inviteDalvoTec;
    this.inviteRoomClose = inviteRoomClose;
    this.inviteRoomContent = inviteRoomContent;
    this.inviteRoomDesc = inviteRoomDesc;
    this.inviteRoomNav = inviteRoomNav;
    this.inviteRoomNickname = inviteRoomNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent only triggers the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each break jumps to the throw with id set to the lookup that failed; the order below decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.invite_room_avatar;
      ImageView inviteRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomAvatar == null) {
        break missingId;
      }

      // The ID invite_room_bg fills the field inviteDalvoTec, so a missing background view is
      // reported as invite_room_bg, not under the field's name.
      id = R.id.invite_room_bg;
      carbon.widget.ImageView inviteDalvoTec = ViewBindings.findChildViewById(rootView, id);
      if (inviteDalvoTec == null) {
        break missingId;
      }

      id = R.id.invite_room_close;
      ImageView inviteRoomClose = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomClose == null) {
        break missingId;
      }

      id = R.id.invite_room_content;
      TextView inviteRoomContent = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomContent == null) {
        break missingId;
      }

      id = R.id.invite_room_desc;
      TextView inviteRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomDesc == null) {
        break missingId;
      }

      // inviteRoomNav is a carbon TextView while the other texts are standard TextViews; a
      // mismatched declaration in the layout fails here with ClassCastException.
      id = R.id.invite_room_nav;
      carbon.widget.TextView inviteRoomNav = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomNav == null) {
        break missingId;
      }

      id = R.id.invite_room_nickname;
      TextView inviteRoomNickname = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomNickname == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException after all children are found.
      return new DialogInviteRoomBinding((ConstraintLayout) rootView, inviteRoomAvatar,
          inviteDalvoTec, inviteRoomClose, inviteRoomContent, inviteRoomDesc, inviteRoomNav,
          inviteRoomNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
