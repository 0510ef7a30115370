/*
 * Turns an inflated layout_norsatia_input_after tree into an object holding its RelativeLayout
 * root plus two ImageViews, a CheckBox, an EditText and a Button. Callers either inflate through
 * one of the two overloads, which both finish in bind, or pass an already inflated root to bind.
 * bind resolves the five views in declaration order and throws at the first missing one, so a
 * partly matching layout never produces an instance.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds layout_norsatia_input_after. All five views are required, so every field is set once the
 * constructor runs.
 */
public final class LayoutNorsatiaInputAfterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView afterInputClearButton;

  @NonNull
  public final ImageView afterInputEmojiButton;

  @NonNull
  public final CheckBox afterInputCheckBox;

  @NonNull
  public final EditText afterInputTalkEdit;

  @NonNull
  public final Button afterSendTalkButton;

  public LayoutNorsatiaInputAfterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView afterInputClearButton, @NonNull ImageView afterInputEmojiButton,
      @NonNull CheckBox afterInputCheckBox, @NonNull EditText afterInputTalkEdit,
      @NonNull Button afterSendTalkButton) {
    this.rootView = rootView;
    this.afterInputClearButton = afterInputClearButton;
    this.afterInputEmojiButton = afterInputEmojiButton;
    this.afterInputCheckBox = afterInputCheckBox;
    this.afterInputTalkEdit = afterInputTalkEdit;
    this.afterSendTalkButton = afterSendTalkButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNorsatiaInputAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorsatiaInputAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the view is inflated detached, then added
    // by addView if requested, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_norsatia_input_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorsatiaInputAfterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every null result jumps out of this block to the throw; the constructor call at the end is
    // only reached when all five lookups return views.
    missingId: {
      id = R.id.after_input_btn_clear;
      ImageView afterInputClearButton = ViewBindings.findChildViewById(rootView, id);
      if (afterInputClearButton == null) {
        break missingId;
      }

      id = R.id.after_input_btn_emoji;
      ImageView afterInputEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (afterInputEmojiButton == null) {
        break missingId;
      }

      id = R.id.after_input_cb;
      CheckBox afterInputCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (afterInputCheckBox == null) {
        break missingId;
      }

      id = R.id.after_input_talk_edt;
      EditText afterInputTalkEdit = ViewBindings.findChildViewById(rootView, id);
      if (afterInputTalkEdit == null) {
        break missingId;
      }

      id = R.id.after_send_talk_btn;
      // The view found must really be a Button; a different view class under after_send_talk_btn
      // fails with a ClassCastException at this assignment instead of the missing-view exception.
      Button afterSendTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (afterSendTalkButton == null) {
        break missingId;
      }

      // The root cast happens only here, after the lookups, so a root of the wrong type is
      // reported only once all five children exist.
      return new LayoutNorsatiaInputAfterBinding((RelativeLayout) rootView, afterInputClearButton,
          afterInputEmojiButton, afterInputCheckBox, afterInputTalkEdit, afterSendTalkButton);
    }
    // The id recorded just before the failing lookup is turned into its full resource name, for
    // example one ending in id/after_input_cb when the CheckBox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
