/*
 * Wraps the root and seven child views of one dialog layout in final, typed fields. An instance
 * comes from inflating the layout through either inflate overload or from binding a tree the
 * caller already has. bind queries the children in declaration order and aborts at the first
 * absent id with a NullPointerException that names it. Otherwise it passes every view to the
 * constructor.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogFireBoxPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton close;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * lists, so toggling it hides or shows them together.
   */
  @NonNull
  public final Group messageBorderGroup;

  @NonNull
  public final ImageView messageBorderPreview;

  @NonNull
  public final StrokeTextView messageBorderTitle;

  @NonNull
  public final StrokeTextView messageBorderValidDays;

  /**
   * Only the RecyclerView is bound; no adapter or layout manager is set here, so the caller must
   * attach both before any item appears.
   */
  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final StrokeTextView propTitle;

  /**
   * Copies the references unchecked; only bind verifies that each view exists and has the right
   * type.
   */
  public DialogFireBoxPreviewBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton close,
      @NonNull Group messageBorderGroup, @NonNull ImageView messageBorderPreview,
      @NonNull StrokeTextView messageBorderTitle, @NonNull StrokeTextView messageBorderValidDays,
      @NonNull RecyclerView prizeList, @NonNull StrokeTextView propTitle) {
    this.root = root;
    this.close = close;
    this.messageBorderGroup = messageBorderGroup;
    this.messageBorderPreview = messageBorderPreview;
    this.messageBorderTitle = messageBorderTitle;
    this.messageBorderValidDays = messageBorderValidDays;
    this.prizeList = prizeList;
    this.propTitle = propTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFireBoxPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a tree that is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireBoxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root for bind rather
    // than the parent container.
    View root = inflater.inflate(R.layout.dialog_fire_box_preview, parent, false);
    // The root is added to parent by hand only on request, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireBoxPreviewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that the code after the block can report which view was not
    // found.
    int id;
    missingId: {
      id = R.id.close;
      // close is typed MaterialButton, so a view with this id of another class throws
      // ClassCastException at this assignment.
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message_border_group;
      Group messageBorderGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageBorderGroup == null) {
        break missingId;
      }

      id = R.id.message_border_preview;
      ImageView messageBorderPreview = ViewBindings.findChildViewById(rootView, id);
      if (messageBorderPreview == null) {
        break missingId;
      }

      id = R.id.message_border_title;
      StrokeTextView messageBorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageBorderTitle == null) {
        break missingId;
      }

      id = R.id.message_border_valid_days;
      StrokeTextView messageBorderValidDays = ViewBindings.findChildViewById(rootView, id);
      if (messageBorderValidDays == null) {
        break missingId;
      }

      // Example: if close, the group, the preview and both titles resolve but prize_list does not,
      // the break leaves id at prize_list, prop_title is never looked up, and the message names
      // prize_list.
      id = R.id.prize_list;
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.prop_title;
      StrokeTextView propTitle = ViewBindings.findChildViewById(rootView, id);
      if (propTitle == null) {
        break missingId;
      }

      // Reached only with all seven views present; the root cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new DialogFireBoxPreviewBinding((ConstraintLayout) rootView, close, messageBorderGroup,
          messageBorderPreview, messageBorderTitle, messageBorderValidDays, prizeList, propTitle);
    }
    // Converts the failing numeric id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
