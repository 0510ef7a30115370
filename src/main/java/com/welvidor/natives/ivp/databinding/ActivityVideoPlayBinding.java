/*
 * Wraps activity_video_play, giving typed access to its root ConstraintLayout and the single
 * FrameLayout with id video_container. Inflating and binding follow the same path as the other
 * bindings: inflate, optionally attach, then bind, which throws if that one child is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only required child; bind refuses any tree that lacks a descendant with this id.
   */
  @NonNull
  public final FrameLayout videoContainer;

  public ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached here even when a parent is given. The explicit addView below does
    // that when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if it is missing the block is left with its id.
    int id;
    missingId: {
      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, videoContainer);
    }
    // Only one lookup exists, so a failure here always names video_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
