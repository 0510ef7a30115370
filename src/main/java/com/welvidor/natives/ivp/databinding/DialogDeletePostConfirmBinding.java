/*
 * Binds the dialog_delete_post_confirm layout. It has the same ids and field types as the
 * comment-deletion binding but inflates a different layout, so the two layouts can change
 * independently. Callers get a tree from inflate or pass one to bind. bind resolves the five
 * required ids in sequence and throws a NullPointerException naming the first one missing.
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

public final class DialogDeletePostConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cancel and confirm are MaterialButton fields. The layout must declare these ids on that class
   * or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final CheckBox cbDisableHint;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView deleteHint;

  @NonNull
  public final TextView title;

  public DialogDeletePostConfirmBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Builds a detached tree with no parent, so the root's own layout attributes get no container to
   * produce layout parameters from.
   */
  @NonNull
  public static DialogDeletePostConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePostConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's root itself rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_delete_post_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree and is called directly when other code has already inflated the layout.
   */
  @NonNull
  public static DialogDeletePostConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // If cancel is present but this check box is missing, id now holds cb_disable_hint and that
      // is the name reported.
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

      return new DialogDeletePostConfirmBinding((ConstraintLayout) rootView, cancel, cbDisableHint,
          confirm, deleteHint, title);
    }
    // All ids come from R, so the name looked up here is the one for the view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
