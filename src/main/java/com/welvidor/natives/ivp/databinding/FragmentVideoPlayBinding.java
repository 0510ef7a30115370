/*
 * Wraps the fragment_video_play layout: a ConstraintLayout root with a back ImageView, a loading
 * ImageView and a media3 PlayerView. bind looks up those three in order and throws, naming the
 * first absent one. videoRoot is not looked up but cast from the root, so videoRoot and rootView
 * are one object.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class FragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView videoLoadingView;

  /**
   * The same instance as rootView; a change made through either field affects the same root view.
   */
  @NonNull
  public final ConstraintLayout videoRoot;

  @NonNull
  public final PlayerView videoView;

  public FragmentVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView videoLoadingView,
      @NonNull ConstraintLayout videoRoot, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.videoLoadingView = videoLoadingView;
    this.videoRoot = videoRoot;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view as the layout root that
    // bind's casts need. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      ImageView videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      // Taken from the root by a cast between the two lookups, so it cannot be missing and never
      // changes id.
      ConstraintLayout videoRoot = (ConstraintLayout) rootView;

      // Looked up last; if only videoView is absent, id still equals R.id.videoView when the block
      // is left, and the message names it.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoPlayBinding((ConstraintLayout) rootView, backIcon, videoLoadingView,
          videoRoot, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
