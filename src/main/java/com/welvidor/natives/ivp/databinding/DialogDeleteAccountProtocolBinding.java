/*
 * Binds the dialog_delete_account_protocol layout: cancel and confirm buttons, a title, a
 * background image, a WebView and two dividers, seven children in all. inflate builds the tree
 * without attaching it, adds it to the parent only on request and passes it to bind. bind finds
 * each child by id in a fixed sequence and builds the binding when all are present; otherwise it
 * throws NullPointerException carrying the resource name of the first absent id.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class DialogDeleteAccountProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * 标题
   */
  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final ImageView dialogBackground;

  @NonNull
  public final View horizontalDivider;

  /**
   * 内容
   */
  @NonNull
  public final WebView protocolWebView;

  @NonNull
  public final View verticalDivider;

  /**
   * Assigns the root and the seven children with no checks; only bind ensures they are present.
   */
  public DialogDeleteAccountProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView confirmTitle,
      @NonNull ImageView dialogBackground, @NonNull View horizontalDivider,
      @NonNull WebView protocolWebView, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmTitle = confirmTitle;
    this.dialogBackground = dialogBackground;
    this.horizontalDivider = horizontalDivider;
    this.protocolWebView = protocolWebView;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The seven lookups run in order btn_cancel, btn_confirm, confirm_title, dialog_bg,
   * horizontal_divider, protocol_webView, vertical_divider. The first null breaks out with id
   * still set to that view. For example, a layout without the WebView reports protocol_webView
   * even if vertical_divider is also missing.
   */
  @NonNull
  public static DialogDeleteAccountProtocolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ImageView dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.protocol_webView;
      WebView protocolWebView = ViewBindings.findChildViewById(rootView, id);
      if (protocolWebView == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only after all seven children are found. The root cast is the last check and
      // throws ClassCastException for another root type.
      return new DialogDeleteAccountProtocolBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, confirmTitle, dialogBackground, horizontalDivider, protocolWebView,
          verticalDivider);
    }
    // Executed only on a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeleteAccountProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account_protocol, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException, since
    // only the inflation call accepts a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
