/*
 * Binds the three views of the dialog_home_acitivity_hint layout: a background image, a check box
 * and a close button. inflate creates the tree, and bind looks up activity_image_bg, checkBox and
 * close in that order. bind throws on the first view that is absent, then wraps the three views
 * with the ConstraintLayout root.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class DialogHomeAcitivityHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name does not follow its id activity_image_bg, and the constructor parameter is
   * called activityImageBg. Renaming any one of these leaves the others and the layout id
   * untouched.
   */
  @NonNull
  public final ImageView activityImageBackground;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButton close;

  public DialogHomeAcitivityHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityImageBg, @NonNull CheckBox checkBox,
      @NonNull ImageButton close) {
    this.rootView = rootView;
    this.activityImageBackground = activityImageBg;
    this.checkBox = checkBox;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAcitivityHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAcitivityHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_acitivity_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAcitivityHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.activity_image_bg;
      ImageView activityImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityImageBackground == null) {
        break missingId;
      }

      // The id is spelled checkBox with a capital B and must match the layout exactly. Renaming it
      // in the layout means changing this reference.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new DialogHomeAcitivityHintBinding((ConstraintLayout) rootView,
          activityImageBackground, checkBox, close);
    }
    // id holds the last id tried, which is the missing one, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
