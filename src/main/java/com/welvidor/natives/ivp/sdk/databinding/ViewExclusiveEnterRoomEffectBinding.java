/*
 * Binds the enter-room effect layout: a ConstraintLayout root holding mp4View and an ImageView,
 * userInfo. inflate creates the tree and calls bind, which checks mp4_view first and user_info
 * second and throws naming whichever is missing first.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldedex.lib.MeldeDexView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for R.layout.view_exclusive_enter_room_effect: an MeldeDexView for the effect and an
 * ImageView.
 */
public final class ViewExclusiveEnterRoomEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MeldeDexView mp4View;

  @NonNull
  public final ImageView userInfo;

  public ViewExclusiveEnterRoomEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeldeDexView mp4View, @NonNull ImageView userInfo) {
    this.root = rootView;
    this.mp4View = mp4View;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewExclusiveEnterRoomEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExclusiveEnterRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_exclusive_enter_room_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExclusiveEnterRoomEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mp4_view;
      // If mp4_view is on a view other than MeldeDexView, this assignment throws
      // ClassCastException rather than reaching the missing-id path.
      MeldeDexView mp4View = ViewBindings.findChildViewById(rootView, id);
      if (mp4View == null) {
        break missingId;
      }

      id = R.id.user_info;
      // When mp4_view is present but user_info is not, id has moved on to user_info, so the
      // message names user_info.
      ImageView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout as the layout's top element, otherwise
      // ClassCastException.
      return new ViewExclusiveEnterRoomEffectBinding((ConstraintLayout) rootView, mp4View, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing id as a NullPointerException means bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
