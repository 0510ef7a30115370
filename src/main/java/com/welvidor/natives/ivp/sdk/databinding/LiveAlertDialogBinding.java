/*
 * Binds an inflated live_alert_dialog tree to its FrameLayout root and six children: two
 * MaterialButtons, a FrameLayout, an ImageView and two TextViews. Both inflate overloads finish in
 * bind, which resolves the children in declaration order and throws at the first missing id,
 * naming it. The buttons and message view use the same id constants as
 * LiveCountdownAlertDialogBinding but are typed MaterialButton here.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class LiveAlertDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Must be a MaterialButton in this layout, not just a Button, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public LiveAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull FrameLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only by the addView below, which then needs a non-null
    // parent; without a parent the XML layout params of the root are not applied.
    View root = inflater.inflate(R.layout.live_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block, skipping all later lookups, so at most
    // one missing id is reported per call.
    missingId: {
      id = R.id.btn_negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // content_layout is found as a FrameLayout under the root, separate from the root
      // FrameLayout returned by getRoot.
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check here, so a root that is not a FrameLayout fails with a
      // ClassCastException only after all six children are found.
      return new LiveAlertDialogBinding((FrameLayout) rootView, negativeButton, positiveButton,
          contentLayout, closeIcon, messageText, titleText);
    }
    // For example, if tv_title is the only missing view, the first five lookups succeed, id holds
    // tv_title, and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
