/*
 * Holds the views of the dialog_message_border_detail layout, including two nested carbon
 * ConstraintLayout containers, a preview image and name, description and expiration texts. Both
 * inflate overloads end in bind. bind resolves eight ids in order and either builds the binding or
 * throws, naming the first id it could not find. The root must be the androidx ConstraintLayout,
 * while the nested containers must be the carbon class, so the layout has to use each type in its
 * own place.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class DialogMessageBorderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * close is android.widget.ImageView here, so the layout's view with id close must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView close;

  /**
   * This is carbon's ConstraintLayout, a different class from the androidx one used for rootView.
   * The fully qualified name keeps the two apart in the same file.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final carbon.widget.ConstraintLayout detailLayout;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView preview;

  /**
   * Plain assignment with no checks. Callers other than bind must supply non-null views
   * themselves.
   */
  public DialogMessageBorderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView close,
      @NonNull carbon.widget.ConstraintLayout contentLayout, @NonNull TextView desc,
      @NonNull carbon.widget.ConstraintLayout detailLayout, @NonNull TextView expiration,
      @NonNull TextView name, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.detailLayout = detailLayout;
    this.expiration = expiration;
    this.name = name;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false makes inflate return the layout's own root, which is what bind needs. The manual
   * addView then attaches it when asked.
   */
  @NonNull
  public static DialogMessageBorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_border_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBorderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Because findChildViewById searches the whole subtree below rootView, a view nested inside
      // another container is found too.
      id = R.id.content_layout;
      carbon.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      carbon.widget.ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // By this point all eight lookups have succeeded, and each view is passed to the field of
      // the same name.
      return new DialogMessageBorderDetailBinding((ConstraintLayout) rootView, button, close,
          contentLayout, desc, detailLayout, expiration, name, preview);
    }
    // Example: if only detail_layout is absent, the first four lookups pass and id is left as
    // R.id.detail_layout. The message then ends in id/detail_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
