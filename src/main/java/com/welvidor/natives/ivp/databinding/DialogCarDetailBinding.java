/*
 * Binds the dialog_car_detail layout to typed fields for its eleven required child views. inflate
 * builds the tree from the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up each child by id in a fixed order and constructs the
 * binding only when all are found; otherwise it throws, naming the first missing id. The fields
 * are final and set once in the constructor, so a binding describes one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class DialogCarDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final carbon.widget.ConstraintLayout detailLayout;

  @NonNull
  public final FrameLayout displayContainer;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final carbon.widget.TextView tag;

  @NonNull
  public final TextView videoErrorMsg;

  /**
   * Stores the references as given, with no checks; bind is the path that guarantees every one is
   * non-null.
   */
  public DialogCarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView close,
      @NonNull carbon.widget.ConstraintLayout contentLayout, @NonNull TextView desc,
      @NonNull carbon.widget.ConstraintLayout detailLayout,
      @NonNull FrameLayout displayContainer, @NonNull TextView expiration,
      @NonNull ProgressBar loadingProgress, @NonNull TextView name,
      @NonNull carbon.widget.TextView tag, @NonNull TextView videoErrorMsg) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.detailLayout = detailLayout;
    this.displayContainer = displayContainer;
    this.expiration = expiration;
    this.loadingProgress = loadingProgress;
    this.name = name;
    this.tag = tag;
    this.videoErrorMsg = videoErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so a break out of the labelled block leaves id on the
   * view that was absent. Views are checked in the order written. If both close and desc were
   * missing, the message would name close, and the later lookups would never run.
   */
  @NonNull
  public static DialogCarDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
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

      id = R.id.display_container;
      FrameLayout displayContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayContainer == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag;
      carbon.widget.TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.video_error_msg;
      TextView videoErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorMsg == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new DialogCarDetailBinding((ConstraintLayout) rootView, button, close, contentLayout,
          desc, detailLayout, displayContainer, expiration, loadingProgress, name, tag,
          videoErrorMsg);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params from it. attachToRoot stays false because
    // inflate would otherwise return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_car_detail, parent, false);
    // attachToParent true requires a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
