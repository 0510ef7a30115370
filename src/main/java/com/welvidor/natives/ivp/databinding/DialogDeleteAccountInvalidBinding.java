/*
 * Binds the dialog_delete_account_invalid layout: a confirm button, a background image, a title
 * and content text pair, and a vertical divider. The static inflate methods create the tree and
 * delegate to bind. bind collects the five children by id in a fixed order and returns a binding
 * only if every one exists; otherwise it throws NullPointerException naming the first missing id.
 * getRoot returns the same ConstraintLayout that bind received.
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

public final class DialogDeleteAccountInvalidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView dialogBackground;

  /**
   * 失败内容
   */
  @NonNull
  public final TextView verifyFailContent;

  /**
   * 失败标题
   */
  @NonNull
  public final TextView verifyFailTitle;

  @NonNull
  public final View verticalDivider;

  /**
   * Takes references as given. Callers going through bind get only non-null views, while a direct
   * caller must supply them itself.
   */
  public DialogDeleteAccountInvalidBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView dialogBackground,
      @NonNull TextView verifyFailContent, @NonNull TextView verifyFailTitle,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dialogBackground = dialogBackground;
    this.verifyFailContent = verifyFailContent;
    this.verifyFailTitle = verifyFailTitle;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The content lookup comes before the title lookup, so a layout missing both reports
   * verify_fail_content. A root that is not a ConstraintLayout passes all lookups and then fails
   * the cast with ClassCastException instead.
   */
  @NonNull
  public static DialogDeleteAccountInvalidBinding bind(@NonNull View rootView) {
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

      id = R.id.verify_fail_content;
      TextView verifyFailContent = ViewBindings.findChildViewById(rootView, id);
      if (verifyFailContent == null) {
        break missingId;
      }

      id = R.id.verify_fail_title;
      TextView verifyFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyFailTitle == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new DialogDeleteAccountInvalidBinding((ConstraintLayout) rootView, confirmButton,
          dialogBackground, verifyFailContent, verifyFailTitle, verticalDivider);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeleteAccountInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root its layout params while
    // still returning the root, which bind requires.
    View root = inflater.inflate(R.layout.dialog_delete_account_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
