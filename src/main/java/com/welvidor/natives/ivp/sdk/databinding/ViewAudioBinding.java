/*
 * Binds the audio view layout: a ConstraintLayout root with a container, a duration text, delete
 * and play image buttons, and an image for the playback animation. inflate builds the tree, and
 * bind resolves the five children by id, in declaration order, before constructing the binding. A
 * missing child stops the lookup and raises an exception naming its id.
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

import com.welvidor.natives.ivp.sdk.R;

public final class ViewAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Written with its full package name because the simple name ConstraintLayout already refers to
   * the androidx class imported above, which is used for root.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout audioContainer;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final ImageButton deleteAudio;

  @NonNull
  public final ImageView playAnim;

  @NonNull
  public final ImageButton playButton;

  public ViewAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull carbon.widget.ConstraintLayout audioContainer, @NonNull TextView audioDuration,
      @NonNull ImageButton deleteAudio, @NonNull ImageView playAnim,
      @NonNull ImageButton playButton) {
    this.root = rootView;
    this.audioContainer = audioContainer;
    this.audioDuration = audioDuration;
    this.deleteAudio = deleteAudio;
    this.playAnim = playAnim;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that container;
    // the optional addView then attaches it with those params.
    View root = inflater.inflate(R.layout.view_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_container;
      // The audio_container view must be a carbon ConstraintLayout; an androidx ConstraintLayout
      // with this id would fail the assignment with ClassCastException.
      carbon.widget.ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.delete_audio;
      ImageButton deleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudio == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the new
      // binding is set.
      return new ViewAudioBinding((ConstraintLayout) rootView, audioContainer, audioDuration,
          deleteAudio, playAnim, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
