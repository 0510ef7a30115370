/*
 * Binds the dialog_delete_comment_confirm layout: a title, a hint text, a check box and cancel and
 * confirm buttons, all reached through final fields. inflate builds the tree and passes it to
 * bind. bind resolves the five ids in order and throws on the first one missing, so a returned
 * binding never holds a null view.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class DialogDeleteCommentConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  /**
   * Only the CheckBox itself is exposed. Reading its checked state or listening for changes is not
   * done in this class.
   */
  @NonNull
  public final CheckBox cbDisableHint;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView deleteHint;

  @NonNull
  public final TextView title;

  public DialogDeleteCommentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull CheckBox cbDisableHint,
      @NonNull MaterialButton confirm, @NonNull TextView deleteHint, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cbDisableHint = cbDisableHint;
    this.confirm = confirm;
    this.deleteHint = deleteHint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCommentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters. The root is added by hand when
   * attachToParent is true, and that case requires parent to be non-null.
   */
  @NonNull
  public static DialogDeleteCommentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_comment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCommentConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // Ids are checked in the order cancel, cb_disable_hint, confirm, delete_hint, title. A
      // layout missing both confirm and title therefore reports confirm.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cb_disable_hint;
      CheckBox cbDisableHint = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableHint == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete_hint;
      TextView deleteHint = ViewBindings.findChildViewById(rootView, id);
      if (deleteHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here instead of the missing-view exception.
      return new DialogDeleteCommentConfirmBinding((ConstraintLayout) rootView, cancel, cbDisableHint,
          confirm, deleteHint, title);
    }
    // The thrown message carries the resource name of whichever id was assigned last before the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
