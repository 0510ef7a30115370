/*
 * Binds the room recommend item layout: a host image, a live animation image and a stroked
 * nickname text under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind fetches iv_host, live_anim and tv_nick in order and wraps them in an immutable
 * binding. The first missing view stops the lookups and is named in a NullPointerException. The
 * two images have different classes: the imported carbon widget for the host and the platform
 * ImageView for the animation.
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

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Because the carbon ImageView is the imported name, every use of the platform ImageView in this
   * class has to be written fully qualified.
   */
  @NonNull
  public final ImageView hostImage;

  @NonNull
  public final android.widget.ImageView liveAnimImage;

  @NonNull
  public final StrokeTextView nickText;

  public IvpCommonRoomRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHost, @NonNull android.widget.ImageView liveAnim,
      @NonNull StrokeTextView tvNick) {
    this.rootView = rootView;
    this.hostImage = ivHost;
    this.liveAnimImage = liveAnim;
    this.nickText = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ivp_common_room_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomRecommendItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_host;
      ImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.live_anim;
      // The lookup's type is inferred from the declared variable, so a live_anim view that is not
      // a platform ImageView fails with a ClassCastException rather than returning null.
      android.widget.ImageView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      StrokeTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; binding a view with another root type throws a
      // ClassCastException.
      return new IvpCommonRoomRecommendItemBinding((ConstraintLayout) rootView, ivHost, liveAnim,
          tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
