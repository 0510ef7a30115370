/*
 * Binds the exo_playback_control_view layout: a LinearLayout root holding duration and position
 * text, a play button and a progress placeholder. inflate creates the tree and passes its root to
 * bind. bind resolves the four children by id and throws NullPointerException naming the first one
 * not found.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView positionText;

  /**
   * Typed as plain View, so any view class placed under exo_progress_placeholder is accepted
   * without a cast failure.
   */
  @NonNull
  public final View progressPlaceholder;

  /**
   * The two TextView parameters share a type, so bind must pass duration before position. Swapping
   * them would compile and show each time in the wrong view.
   */
  public ExoPlaybackControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView durationText, @NonNull ImageButton playButton,
      @NonNull TextView positionText, @NonNull View progressPlaceholder) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.playButton = playButton;
    this.positionText = positionText;
    this.progressPlaceholder = progressPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's own R, written out in full because the imported R is the
    // media3 UI library's. The child ids looked up in bind come from that library's R instead.
    View root = inflater.inflate(com.welvidor.natives.ivp.R.layout.exo_playback_control_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent id, so this order decides which name the exception
      // reports.
      id = R.id.exo_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View progressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ExoPlaybackControlViewBinding((LinearLayout) rootView, durationText, playButton,
          positionText, progressPlaceholder);
    }
    // Reached only through break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
