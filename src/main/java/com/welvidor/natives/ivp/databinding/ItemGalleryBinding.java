/*
 * Binds the item_gallery layout: a ConstraintLayout root holding a cover image, a duration label
 * of the app's StrokeTextView type and a play icon. Callers inflate through either inflate
 * overload or call bind on an existing root. bind checks the three children in order and fails
 * with a NullPointerException naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cover is a carbon.widget.ImageView while play is a plain android.widget.ImageView, and the
   * fully qualified name on play keeps the two types apart.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final StrokeTextView duration;

  @NonNull
  public final android.widget.ImageView play;

  public ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemGalleryCover,
      @NonNull StrokeTextView itemGalleryDuration, @NonNull android.widget.ImageView itemGalleyPlay) {
    this.rootView = rootView;
    this.cover = itemGalleryCover;
    this.duration = itemGalleryDuration;
    this.play = itemGalleyPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does the attaching when asked, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_gallery_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.item_gallery_duration;
      StrokeTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The lookup matches only the exact resource id item_galley_play, so the layout and this
      // line must stay in step.
      id = R.id.item_galley_play;
      android.widget.ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // A ClassCastException results if the layout root is anything other than a ConstraintLayout.
      return new ItemGalleryBinding((ConstraintLayout) rootView, cover, duration, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
