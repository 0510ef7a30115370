/*
 * Binds an inflated live_countdown_alert_dialog tree to its FrameLayout root and six children: two
 * Buttons, two plain Views, a LinearLayout and a TextView. The inflate overloads delegate to bind,
 * which resolves the children in a fixed order and throws, naming the first id it cannot find. It
 * reuses the btn_negativeButton, btn_positiveButton and tv_message ids that LiveAlertDialogBinding
 * also uses, but types the buttons as plain Button.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LiveCountdownAlertDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as android.widget.Button, so any Button subclass under btn_negativeButton is accepted
   * here, including a MaterialButton.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Held only as plain View, so bind accepts any view class under line_live_dialog.
   */
  @NonNull
  public final View lineDialog;

  @NonNull
  public final View lineDialogButtons;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView messageText;

  public LiveCountdownAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull View lineDialog, @NonNull View lineDialogButtons,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.lineDialog = lineDialog;
    this.lineDialogButtons = lineDialogButtons;
    this.buttonsLayout = buttonsLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCountdownAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCountdownAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the addView below attaches it when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_countdown_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCountdownAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labelled block to the throw, with id left at the
    // constant of that lookup.
    missingId: {
      id = R.id.btn_negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.line_live_dialog;
      View lineDialog = ViewBindings.findChildViewById(rootView, id);
      if (lineDialog == null) {
        break missingId;
      }

      id = R.id.line_live_dialog_buttons;
      View lineDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (lineDialogButtons == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a FrameLayout only fails
      // here, after all six lookups.
      return new LiveCountdownAlertDialogBinding((FrameLayout) rootView, negativeButton,
          positiveButton, lineDialog, lineDialogButtons, buttonsLayout, messageText);
    }
    // For example, if ll_btn is absent, the first four lookups succeed, id holds ll_btn, and the
    // message ends in id/ll_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
