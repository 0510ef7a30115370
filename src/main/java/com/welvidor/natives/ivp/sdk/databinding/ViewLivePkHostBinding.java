/*
 * Binds the PK host layout, a Carbon ConstraintLayout root with a follow icon, an avatar and a
 * nickname, to typed fields. inflate produces the root unattached, optionally adds it to the
 * parent, and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewLivePkHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView livePkFollow;

  /**
   * Uses the Carbon ImageView while livePkFollow uses the platform one; the view under each id
   * must match its declared class or bind throws ClassCastException.
   */
  @NonNull
  public final carbon.widget.ImageView livePkHostAvatar;

  @NonNull
  public final TextView livePkHostNick;

  public ViewLivePkHostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView livePkFollow,
      @NonNull carbon.widget.ImageView livePkHostAvatar, @NonNull TextView livePkHostNick) {
    this.rootView = rootView;
    this.livePkFollow = livePkFollow;
    this.livePkHostAvatar = livePkHostAvatar;
    this.livePkHostNick = livePkHostNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePkHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ViewLivePkHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_pk_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks follow, avatar and nickname in that order; if several are missing, only the first is
   * named in the exception.
   */
  @NonNull
  public static ViewLivePkHostBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id.
    int id;
    // Breaking out of this block skips the return and leads to the error path.
    missingId: {
      id = R.id.live_pk_follow;
      ImageView livePkFollow = ViewBindings.findChildViewById(rootView, id);
      if (livePkFollow == null) {
        break missingId;
      }

      id = R.id.live_pk_host_avatar;
      carbon.widget.ImageView livePkHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (livePkHostAvatar == null) {
        break missingId;
      }

      id = R.id.live_pk_host_nick;
      TextView livePkHostNick = ViewBindings.findChildViewById(rootView, id);
      if (livePkHostNick == null) {
        break missingId;
      }

      return new ViewLivePkHostBinding((ConstraintLayout) rootView, livePkFollow, livePkHostAvatar,
          livePkHostNick);
    }
    // The id left from the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
