/*
 * Binds the views of the view_post_audio layout to typed fields. inflate creates the tree from
 * that layout and passes its root to bind. bind resolves five required children by ID and throws
 * on the first one absent, before any binding exists. The container is a
 * carbon.widget.ConstraintLayout, written fully qualified because the root is the androidx
 * ConstraintLayout of the same simple name.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;

public final class ViewPostAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not the androidx class used for rootView; code touching this field must use the carbon
   * widget's API.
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

  public ViewPostAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull carbon.widget.ConstraintLayout audioContainer, @NonNull TextView audioDuration,
      @NonNull ImageButton deleteAudio, @NonNull ImageView playAnim,
      @NonNull ImageButton playButton) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioDuration = audioDuration;
    this.deleteAudio = deleteAudio;
    this.playAnim = playAnim;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off still lets the root's layout params come from the parent,
    // and keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_post_audio, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers must pair true
    // with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break out of the labeled block reports exactly
    // the view that was not found. Views are checked in the order listed, so when more than one is
    // missing, only the earliest is reported.
    missingId: {
      id = R.id.audio_container;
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

      // rootView must be an androidx ConstraintLayout; a view of another type fails this cast with
      // ClassCastException.
      return new ViewPostAudioBinding((ConstraintLayout) rootView, audioContainer, audioDuration,
          deleteAudio, playAnim, playButton);
    }
    // Converts the failing ID to its resource name, such as package:id/play_button, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
