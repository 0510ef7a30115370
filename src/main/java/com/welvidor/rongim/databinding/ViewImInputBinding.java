/*
 * Binds the view_im_input layout to its ConstraintLayout root and nine typed child fields. inflate
 * creates the view without attaching it, adds it to the parent when asked, and calls bind. bind
 * looks up each child by id in field order and throws a NullPointerException naming the first id
 * it cannot find. The fields use platform ImageViews, one carbon ImageView, an ImageSwitcher and a
 * DoneLabelEditText, and each must match the class the layout inflates at its id.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.core.widget.DoneLabelEditText;
import com.welvidor.rongim.R;

public final class ViewImInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imGift;

  /**
   * Written in full as a carbon ImageView; the other image fields are the platform ImageView
   * imported above.
   */
  @NonNull
  public final carbon.widget.ImageView imInputBg;

  @NonNull
  public final DoneLabelEditText imInputEdit;

  @NonNull
  public final ImageView imInputEmoji;

  @NonNull
  public final ImageView imInputSend;

  /**
   * Only the reference is stored; which image the switcher shows is left to callers, since the
   * binding sets no state on any view.
   */
  @NonNull
  public final ImageSwitcher inputTypeSwitcher;

  @NonNull
  public final ImageView inputTypeText;

  @NonNull
  public final ImageView inputTypeVoice;

  @NonNull
  public final ConstraintLayout textLayout;

  /**
   * Six parameters share the platform ImageView type, so swapping two of them compiles but binds
   * the wrong widget. bind passes them in field order.
   */
  public ViewImInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imGift,
      @NonNull carbon.widget.ImageView imInputBg, @NonNull DoneLabelEditText imInputEdit,
      @NonNull ImageView imInputEmoji, @NonNull ImageView imInputSend,
      @NonNull ImageSwitcher inputTypeSwitcher, @NonNull ImageView inputTypeText,
      @NonNull ImageView inputTypeVoice, @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.imGift = imGift;
    this.imInputBg = imInputBg;
    this.imInputEdit = imInputEdit;
    this.imInputEmoji = imInputEmoji;
    this.imInputSend = imInputSend;
    this.inputTypeSwitcher = inputTypeSwitcher;
    this.inputTypeText = inputTypeText;
    this.inputTypeVoice = inputTypeVoice;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout parameters are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below so the inflater returns the input root itself. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_im_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImInputBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported below.
    int id;
    // Example: with every view present except input_type_voice, seven lookups succeed, text_layout
    // is never searched, and the exception names input_type_voice.
    missingId: {
      id = R.id.im_gift;
      ImageView imGift = ViewBindings.findChildViewById(rootView, id);
      if (imGift == null) {
        break missingId;
      }

      id = R.id.im_input_bg;
      carbon.widget.ImageView imInputBg = ViewBindings.findChildViewById(rootView, id);
      if (imInputBg == null) {
        break missingId;
      }

      id = R.id.im_input_edit;
      // The view at im_input_edit must be a DoneLabelEditText or a subclass of it, otherwise this
      // assignment throws ClassCastException even though the view was found.
      DoneLabelEditText imInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (imInputEdit == null) {
        break missingId;
      }

      id = R.id.im_input_emoji;
      ImageView imInputEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imInputEmoji == null) {
        break missingId;
      }

      id = R.id.im_input_send;
      ImageView imInputSend = ViewBindings.findChildViewById(rootView, id);
      if (imInputSend == null) {
        break missingId;
      }

      id = R.id.input_type_switcher;
      ImageSwitcher inputTypeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeSwitcher == null) {
        break missingId;
      }

      id = R.id.input_type_text;
      ImageView inputTypeText = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeText == null) {
        break missingId;
      }

      id = R.id.input_type_voice;
      ImageView inputTypeVoice = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeVoice == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine children have been found, so a missing child is
      // reported before a wrong root type.
      return new ViewImInputBinding((ConstraintLayout) rootView, imGift, imInputBg, imInputEdit,
          imInputEmoji, imInputSend, inputTypeSwitcher, inputTypeText, inputTypeVoice, textLayout);
    }
    // The resource name is resolved only on this failure path and gives the message its
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
