/*
 * Binds the dialog_host_mission_share layout to a FrameLayout root and seven required descendants:
 * a close ImageView, one view typed as plain View and five TextViews. Each field is filled from
 * the host_mission_share id with the matching suffix, for example tvPelnoRexShareQq from
 * tv_host_mission_share_qq. Both inflate overloads end in bind, which resolves the ids in order
 * and throws, naming the first one it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class DialogPelnoRexShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPelnoRexShareClose;

  /**
   * Typed as View, so this lookup fails only when the id is absent, never because of the widget
   * type.
   */
  @NonNull
  public final View linePelnoRexShare;

  /**
   * The five text fields accept any TextView subclass, such as a Button, but any other view type
   * fails the cast in bind.
   */
  @NonNull
  public final TextView tvPelnoRexShareFriends;

  @NonNull
  public final TextView tvPelnoRexSharePublic;

  @NonNull
  public final TextView tvPelnoRexShareQq;

  @NonNull
  public final TextView tvPelnoRexShareTitle;

  @NonNull
  public final TextView tvPelnoRexShareWx;

  public DialogPelnoRexShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPelnoRexShareClose, @NonNull View linePelnoRexShare,
      @NonNull TextView tvPelnoRexShareFriends, @NonNull TextView tvPelnoRexSharePublic,
      @NonNull TextView tvPelnoRexShareQq, @NonNull TextView tvPelnoRexShareTitle,
      @NonNull TextView tvPelnoRexShareWx) {
    this.rootView = rootView;
    this.ivPelnoRexShareClose = ivPelnoRexShareClose;
    this.linePelnoRexShare = linePelnoRexShare;
    this.tvPelnoRexShareFriends = tvPelnoRexShareFriends;
    this.tvPelnoRexSharePublic = tvPelnoRexSharePublic;
    this.tvPelnoRexShareQq = tvPelnoRexShareQq;
    this.tvPelnoRexShareTitle = tvPelnoRexShareTitle;
    this.tvPelnoRexShareWx = tvPelnoRexShareWx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPelnoRexShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPelnoRexShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; with true it would return the
    // parent, and bind would look for ids from the wrong view.
    View root = inflater.inflate(R.layout.dialog_host_mission_share, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPelnoRexShareBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // The first of seven ordered checks. With the close icon and the wx text both missing, only
      // iv_host_mission_share_close is named.
      id = R.id.iv_host_mission_share_close;
      ImageView ivPelnoRexShareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPelnoRexShareClose == null) {
        break missingId;
      }

      id = R.id.line_host_mission_share;
      View linePelnoRexShare = ViewBindings.findChildViewById(rootView, id);
      if (linePelnoRexShare == null) {
        break missingId;
      }

      id = R.id.tv_host_mission_share_friends;
      TextView tvPelnoRexShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvPelnoRexShareFriends == null) {
        break missingId;
      }

      id = R.id.tv_host_mission_share_public;
      TextView tvPelnoRexSharePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPelnoRexSharePublic == null) {
        break missingId;
      }

      id = R.id.tv_host_mission_share_qq;
      TextView tvPelnoRexShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvPelnoRexShareQq == null) {
        break missingId;
      }

      id = R.id.tv_host_mission_share_title;
      TextView tvPelnoRexShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPelnoRexShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_host_mission_share_wx;
      TextView tvPelnoRexShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvPelnoRexShareWx == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogPelnoRexShareBinding((FrameLayout) rootView, ivPelnoRexShareClose,
          linePelnoRexShare, tvPelnoRexShareFriends, tvPelnoRexSharePublic,
          tvPelnoRexShareQq, tvPelnoRexShareTitle, tvPelnoRexShareWx);
    }
    // id still holds the value that ended the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
