/*
 * Binds the live_gift_track layout, whose RelativeLayout root is the only bound view. inflate
 * builds the tree, and bind wraps the root without any id lookup.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.sdk.R;

public final class LiveGiftTrackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGiftTrack;

  public LiveGiftTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlGiftTrack) {
    this.rootView = rootView;
    this.rlGiftTrack = rlGiftTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_gift_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftTrackBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlGiftTrack is the root itself, not a child found by id, so rootView and rlGiftTrack always
    // refer to the same object. A root of another type throws ClassCastException here.
    RelativeLayout rlGiftTrack = (RelativeLayout) rootView;

    return new LiveGiftTrackBinding((RelativeLayout) rootView, rlGiftTrack);
  }
}
