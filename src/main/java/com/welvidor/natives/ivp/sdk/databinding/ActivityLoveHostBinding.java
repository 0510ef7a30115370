/*
 * Binds a list screen with a toolbar, a tip text, a progress bar, a RecyclerView and an inner
 * ConstraintLayout under a ConstraintLayout root. inflate creates a detached tree, optionally
 * attaches it, and passes it to bind. bind resolves five children by id in a fixed order and
 * throws naming the first absent one. Unlike the loading and image bindings, its content container
 * is found by id rather than taken from the root.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ActivityLoveHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its own id in bind rather than cast from rootView, so it can differ from the root.
   */
  @NonNull
  public final ConstraintLayout clLoveHostContent;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerLoveHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoveHostTip;

  public ActivityLoveHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoveHostContent, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerLoveHost, @NonNull Toolbar toolbar,
      @NonNull TextView tvLoveHostTip) {
    this.rootView = rootView;
    this.clLoveHostContent = clLoveHostContent;
    this.loadingProgress = loadingProgress;
    this.recyclerLoveHost = recyclerLoveHost;
    this.toolbar = toolbar;
    this.tvLoveHostTip = tvLoveHostTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view this layout's root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_love_host, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveHostBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one jumps to the error below.
    int id;
    // Lookups run cl_love_host_content, loading_progress, recycler_love_host, toolbar,
    // tv_love_host_tip and stop at the first null; with the recycler and tip both missing,
    // recycler_love_host is reported.
    missingId: {
      id = R.id.cl_love_host_content;
      ConstraintLayout clLoveHostContent = ViewBindings.findChildViewById(rootView, id);
      if (clLoveHostContent == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_love_host;
      RecyclerView recyclerLoveHost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoveHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_love_host_tip;
      TextView tvLoveHostTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveHostTip == null) {
        break missingId;
      }

      // Runs only after all five children are found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityLoveHostBinding((ConstraintLayout) rootView, clLoveHostContent,
          loadingProgress, recyclerLoveHost, toolbar, tvLoveHostTip);
    }
    // The message names the full resource of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
