/*
 * Gives typed access to the views of the item_media layout, which mixes androidx and carbon.widget
 * types. The root is an androidx ConstraintLayout, while contentRoot and preview are carbon types.
 * bind resolves eight children by ID in a fixed order and throws on the first missing one. The
 * inflate methods create the tree and delegate to bind, so every binding they return has all
 * fields set.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as the carbon ConstraintLayout, unlike the root. The field type decides the cast in
   * bind, so changing this widget's class in the layout makes binding fail with
   * ClassCastException.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentRoot;

  @NonNull
  public final ImageView deleteMedia;

  @NonNull
  public final View mediaMask;

  @NonNull
  public final ImageView playVideo;

  /**
   * Also a carbon type, while deleteMedia and playVideo are android.widget.ImageView.
   */
  @NonNull
  public final carbon.widget.ImageView preview;

  @NonNull
  public final CardView previewContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final ProgressBar uploadProgress;

  public ItemMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull carbon.widget.ConstraintLayout contentRoot, @NonNull ImageView deleteMedia,
      @NonNull View mediaMask, @NonNull ImageView playVideo,
      @NonNull carbon.widget.ImageView preview, @NonNull CardView previewContainer,
      @NonNull TextView status, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.deleteMedia = deleteMedia;
    this.mediaMask = mediaMask;
    this.playVideo = playVideo;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.status = status;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view is added at most once, by the explicit addView below;
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_root;
      carbon.widget.ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.delete_media;
      ImageView deleteMedia = ViewBindings.findChildViewById(rootView, id);
      if (deleteMedia == null) {
        break missingId;
      }

      id = R.id.media_mask;
      View mediaMask = ViewBindings.findChildViewById(rootView, id);
      if (mediaMask == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.preview;
      // Written with the fully qualified carbon type because the imported ImageView in this file
      // is the android one.
      carbon.widget.ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_container;
      CardView previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      return new ItemMediaBinding((ConstraintLayout) rootView, contentRoot, deleteMedia, mediaMask,
          playVideo, preview, previewContainer, status, uploadProgress);
    }
    // With content_root found but delete_media missing, id is R.id.delete_media here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
