/*
 * Binds the voice input panel: a ConstraintLayout root with three image buttons, three text views,
 * an icon, a circular progress indicator and a wave view. inflate inflates the layout and passes
 * the root to bind; bind finds the nine children in a fixed order and only then calls the
 * constructor. Every field is final and non-null, so callers can use any view right away without
 * checks.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aghajari.waveanimation.AXWaveView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welvidor.natives.ivp.sdk.R;

public final class ViewVoiceInputBinding implements ViewBinding {
  /**
   * Given by casting the view passed to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteVoice;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView recordDuration;

  /**
   * Material CircularProgressIndicator; the view under record_progress must be this type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator recordProgress;

  @NonNull
  public final ImageButton sendVoice;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageButton stateButton;

  @NonNull
  public final TextView stateText;

  /**
   * AXWaveView from the waveanimation library, looked up and required like the platform views.
   */
  @NonNull
  public final AXWaveView wave;

  public ViewVoiceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteVoice, @NonNull TextView hintView, @NonNull TextView recordDuration,
      @NonNull CircularProgressIndicator recordProgress, @NonNull ImageButton sendVoice,
      @NonNull ImageView startIcon, @NonNull ImageButton stateButton, @NonNull TextView stateText,
      @NonNull AXWaveView wave) {
    this.rootView = rootView;
    this.deleteVoice = deleteVoice;
    this.hintView = hintView;
    this.recordDuration = recordDuration;
    this.recordProgress = recordProgress;
    this.sendVoice = sendVoice;
    this.startIcon = startIcon;
    this.stateButton = stateButton;
    this.stateText = stateText;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes layout params. When attachToParent is true,
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Each null lookup breaks out with id set to that view's id, so only the first missing view in
    // this order is reported. For example, if both send_voice and wave are missing, the message
    // names send_voice.
    missingId: {
      id = R.id.delete_voice;
      ImageButton deleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (deleteVoice == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.record_duration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.record_progress;
      CircularProgressIndicator recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.send_voice;
      ImageButton sendVoice = ViewBindings.findChildViewById(rootView, id);
      if (sendVoice == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.state_button;
      ImageButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.wave;
      // The type comes from the declared local, so a view under wave that is not an AXWaveView
      // fails with ClassCastException instead of reaching the null check.
      AXWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewVoiceInputBinding((ConstraintLayout) rootView, deleteVoice, hintView,
          recordDuration, recordProgress, sendVoice, startIcon, stateButton, stateText, wave);
    }
    // id holds the failed lookup's id, and getResourceName expands it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
