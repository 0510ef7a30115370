/*
 * Gives typed access to the views of the window_live layout: a close icon, a scale control, an
 * offline hint text and a video view, all under a ConstraintLayout root. inflate builds the tree
 * and passes its root to bind. bind checks the four children in order and stops at the first
 * missing one with an exception naming its id.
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

import com.welvidor.natives.ivp.chatroom.ui.IjkVideoView;
import com.welvidor.natives.ivp.chatroom.ui.ScaleImage;
import com.welvidor.natives.ivp.sdk.R;

public final class WindowLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ScaleImage ivScale;

  @NonNull
  public final TextView offlineHint;

  @NonNull
  public final IjkVideoView windowLive;

  /**
   * Holds the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout windowRoot;

  public WindowLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ScaleImage ivScale, @NonNull TextView offlineHint,
      @NonNull IjkVideoView windowLive, @NonNull ConstraintLayout windowRoot) {
    this.rootView = rootView;
    this.close = close;
    this.ivScale = ivScale;
    this.offlineHint = offlineHint;
    this.windowLive = windowLive;
    this.windowRoot = windowRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the inflated root rather than the
    // parent, while a given parent still shapes the root's layout params. Attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.window_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      // Lookups search only below the root and return null when no descendant has the id.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivScale;
      ScaleImage ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.offline_hint;
      TextView offlineHint = ViewBindings.findChildViewById(rootView, id);
      if (offlineHint == null) {
        break missingId;
      }

      id = R.id.window_live;
      IjkVideoView windowLive = ViewBindings.findChildViewById(rootView, id);
      if (windowLive == null) {
        break missingId;
      }

      // The root itself serves as windowRoot, because the child lookups never match the root view.
      // A root that is not a ConstraintLayout fails this cast.
      ConstraintLayout windowRoot = (ConstraintLayout) rootView;

      return new WindowLiveBinding((ConstraintLayout) rootView, close, ivScale, offlineHint,
          windowLive, windowRoot);
    }
    // Only a break reaches this line, with id still set to the failed lookup. For example, if
    // close is present but ivScale is not, the message names ivScale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
