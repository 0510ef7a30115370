/*
 * Binds the verification-code dialog layout to seven typed views: a background, a code entry
 * field, the code image, a hint, the input container, a refresh image and a submit button. inflate
 * builds the tree and hands its root to bind. bind looks each child up by id and constructs the
 * binding only when every one is found. Otherwise it throws, naming the first missing id.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.login.R;

/**
 * Every field is final and refers into the single inflated tree, with the root typed as the
 * androidx ConstraintLayout.
 */
public final class DialogLoginVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The import makes the short name ImageView mean carbon's class here, so background is a carbon
   * view. codeImage and refreshCodeImage are written as android.widget.ImageView to get the
   * platform class instead.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final EditText codeEditor;

  @NonNull
  public final android.widget.ImageView codeImage;

  @NonNull
  public final TextView hintText;

  /**
   * FrameLayout likewise resolves to carbon's class through the import, not the platform one.
   */
  @NonNull
  public final FrameLayout inputCodeLayout;

  @NonNull
  public final android.widget.ImageView refreshCodeImage;

  @NonNull
  public final MaterialButton submitCodeButton;

  public DialogLoginVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull EditText codeEditor,
      @NonNull android.widget.ImageView codeImage, @NonNull TextView hintText,
      @NonNull FrameLayout inputCodeLayout, @NonNull android.widget.ImageView refreshCodeImage,
      @NonNull MaterialButton submitCodeButton) {
    this.rootView = rootView;
    this.background = background;
    this.codeEditor = codeEditor;
    this.codeImage = codeImage;
    this.hintText = hintText;
    this.inputCodeLayout = inputCodeLayout;
    this.refreshCodeImage = refreshCodeImage;
    this.submitCodeButton = submitCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, because attach is false here; it is added below
    // only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.dialog_login_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginVerificationCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id for the error.
    int id;
    // Example: if bg, code_editor and code_image are all found but hint is missing, id is
    // R.id.hint at the break. The message then names hint, and the four later lookups never run.
    missingId: {
      // Several ids differ from their field names: bg feeds background, hint feeds hintText,
      // refresh_code feeds refreshCodeImage and submit_code feeds submitCodeButton.
      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.code_editor;
      EditText codeEditor = ViewBindings.findChildViewById(rootView, id);
      if (codeEditor == null) {
        break missingId;
      }

      id = R.id.code_image;
      android.widget.ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.input_code_layout;
      FrameLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.refresh_code;
      android.widget.ImageView refreshCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshCodeImage == null) {
        break missingId;
      }

      id = R.id.submit_code;
      MaterialButton submitCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (submitCodeButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast needs an androidx
      // ConstraintLayout root.
      return new DialogLoginVerificationCodeBinding((ConstraintLayout) rootView, background,
          codeEditor, codeImage, hintText, inputCodeLayout, refreshCodeImage, submitCodeButton);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
