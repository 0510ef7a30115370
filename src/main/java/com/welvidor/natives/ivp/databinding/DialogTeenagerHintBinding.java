/*
 * Binds the dialog_teenager_hint layout, whose root is a FrameLayout, to a holder of two text
 * views and a MaterialButton. inflate builds the tree and calls bind, which finds the three views
 * by id and throws a NullPointerException naming the first one absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class DialogTeenagerHintBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind requires a FrameLayout root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView enterTeenagerMode;

  @NonNull
  public final MaterialButton known;

  public DialogTeenagerHintBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull TextView enterTeenagerMode, @NonNull MaterialButton known) {
    this.rootView = rootView;
    this.content = content;
    this.enterTeenagerMode = enterTeenagerMode;
    this.known = known;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed. bind checks only the three ids it binds, not any other views
    // the layout holds.
    View root = inflater.inflate(R.layout.dialog_teenager_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerHintBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enter_teenager_mode;
      TextView enterTeenagerMode = ViewBindings.findChildViewById(rootView, id);
      if (enterTeenagerMode == null) {
        break missingId;
      }

      id = R.id.known;
      MaterialButton known = ViewBindings.findChildViewById(rootView, id);
      if (known == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even when all
      // three views were found.
      return new DialogTeenagerHintBinding((FrameLayout) rootView, content, enterTeenagerMode,
          known);
    }
    // Only the last id set before the break is named, so a layout missing several views reports
    // the earliest one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
