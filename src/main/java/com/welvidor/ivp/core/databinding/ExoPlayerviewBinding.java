/*
 * Wraps the inflated exo_playerview layout, whose root is itself a PlayerView, so callers get
 * typed access without lookups. Both inflate overloads inflate the layout and pass the result to
 * bind, which casts the root and stores it twice.
 */
package com.welvidor.ivp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.welvidor.ivp.core.R;

public final class ExoPlayerviewBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  private ExoPlayerviewBinding(@NonNull PlayerView rootView, @NonNull PlayerView exoPlayerView) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.exo_playerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PlayerView exoPlayerView = (PlayerView) rootView;

    return new ExoPlayerviewBinding((PlayerView) rootView, exoPlayerView);
  }
}
