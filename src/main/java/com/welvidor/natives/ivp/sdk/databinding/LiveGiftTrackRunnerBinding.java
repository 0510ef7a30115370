/*
 * Gives typed access to the live_gift_track_runner layout: an image view and a text view under a
 * Carbon RelativeLayout root. inflate creates the tree and hands it to bind. bind looks up the two
 * children by id, stops at the first one that is absent, and stores the root twice, once as
 * rootView and once as parentLayout.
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

import carbon.widget.RelativeLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class LiveGiftTrackRunnerBinding implements ViewBinding {
  /**
   * This is the Carbon RelativeLayout imported above, not the platform class, so getRoot returns
   * that type to callers.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView giftTrackIv;

  @NonNull
  public final TextView giftTrackTv;

  @NonNull
  public final RelativeLayout parentLayout;

  public LiveGiftTrackRunnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftTrackIv, @NonNull TextView giftTrackTv,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.giftTrackIv = giftTrackIv;
    this.giftTrackTv = giftTrackTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftTrackRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftTrackRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_gift_track_runner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftTrackRunnerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The image is looked up before the text. If both are absent, the exception names
      // gift_track_iv, because id still holds that value when the block is left.
      id = R.id.gift_track_iv;
      ImageView giftTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (giftTrackIv == null) {
        break missingId;
      }

      id = R.id.gift_track_tv;
      TextView giftTrackTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTrackTv == null) {
        break missingId;
      }

      // parentLayout is the root object itself, not a child found by id, so it needs no null
      // check. A root that is not a Carbon RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new LiveGiftTrackRunnerBinding((RelativeLayout) rootView, giftTrackIv, giftTrackTv,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
