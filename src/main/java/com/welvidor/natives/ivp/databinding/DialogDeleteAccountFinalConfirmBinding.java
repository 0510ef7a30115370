/*
 * Binds the dialog_delete_account_final_confirm layout, which has one button, a background image,
 * a text view and one vertical divider. inflate produces the root detached, adds it to the parent
 * on request, then calls bind. bind finds the four children by id and builds the binding, throwing
 * NullPointerException with the resource name of the first child that is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class DialogDeleteAccountFinalConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * The type is the Carbon ImageView from the import, not android.widget.ImageView. The view found
   * for dialog_bg must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView dialogBackground;

  /**
   * 说明
   */
  @NonNull
  public final TextView finalConfirmContent;

  @NonNull
  public final View verticalDivider;

  public DialogDeleteAccountFinalConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView dialogBackground,
      @NonNull TextView finalConfirmContent, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dialogBackground = dialogBackground;
    this.finalConfirmContent = finalConfirmContent;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks btn_confirm, dialog_bg, final_confirm_content and vertical_divider in that order and
   * stops at the first null. For example, if final_confirm_content and vertical_divider are both
   * absent, only final_confirm_content is named.
   */
  @NonNull
  public static DialogDeleteAccountFinalConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ImageView dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.final_confirm_content;
      TextView finalConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (finalConfirmContent == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new DialogDeleteAccountFinalConfirmBinding((ConstraintLayout) rootView, confirmButton,
          dialogBackground, finalConfirmContent, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeleteAccountFinalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountFinalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account_final_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
