/*
 * Gives typed access to the six child views of the live_gift_alert_dialog layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and then calls the constructor. The fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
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

public final class LiveGiftAlertDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnNegativeButton;

  /**
   * Unlike btnNegativeButton, which is a platform Button, this field is the Carbon library Button,
   * so callers get that class's API.
   */
  @NonNull
  public final carbon.widget.Button btnPositiveButton;

  @NonNull
  public final View lineLiveDialogButtons;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMessage;

  public LiveGiftAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNegativeButton, @NonNull carbon.widget.Button btnPositiveButton,
      @NonNull View lineLiveDialogButtons, @NonNull LinearLayout llBtn, @NonNull TextView title,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNegativeButton = btnNegativeButton;
    this.btnPositiveButton = btnPositiveButton;
    this.lineLiveDialogButtons = lineLiveDialogButtons;
    this.llBtn = llBtn;
    this.title = title;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root and the parent
    // only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.live_gift_alert_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftAlertDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // id is set before every lookup so the code after the block knows which view was missing. If
      // title and tvMessage are both absent, id still holds R.id.title when the block is left, so
      // only title is reported.
      id = R.id.btn_negativeButton;
      Button btnNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positiveButton;
      carbon.widget.Button btnPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveButton == null) {
        break missingId;
      }

      id = R.id.line_live_dialog_buttons;
      View lineLiveDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveDialogButtons == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, even
      // after all six lookups have passed.
      return new LiveGiftAlertDialogBinding((FrameLayout) rootView, btnNegativeButton,
          btnPositiveButton, lineLiveDialogButtons, llBtn, title, tvMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
