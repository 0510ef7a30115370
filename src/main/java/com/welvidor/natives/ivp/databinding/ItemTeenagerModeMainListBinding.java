/*
 * Binds the item_teenager_mode_main_list layout: a ConstraintLayout root holding a cover image and
 * a title text. Unlike the android.widget image fields in the other holders here, cover is typed
 * as carbon.widget.ImageView. bind resolves cover, then title, by id and either returns the holder
 * or throws a NullPointerException naming the first missing one.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemTeenagerModeMainListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the imported carbon.widget.ImageView, so the view under R.id.cover must be that class
   * or one of its subclasses.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  public ItemTeenagerModeMainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeenagerModeMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeenagerModeMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the root is added to parent below only when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_teenager_mode_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeenagerModeMainListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cover;
      // The assignment casts the found view to carbon.widget.ImageView. A view of another type
      // under this id throws ClassCastException instead of reaching the null check.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found at this point. The root cast fails with ClassCastException unless
      // it is a ConstraintLayout.
      return new ItemTeenagerModeMainListBinding((ConstraintLayout) rootView, cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
