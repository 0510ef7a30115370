/*
 * Binds the privacy consent dialog layout to four typed text views for agree, content, disagree
 * and title. inflate creates the tree and passes its root to bind. bind looks each one up by id,
 * and the first missing one aborts with an exception naming it.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.welvidor.ivp.login.R;

public final class DialogOneKeyPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Through the import, TextView here means carbon's class, so only agreeText is a carbon view.
   * The other three fields name android.widget.TextView explicitly.
   */
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView disagreeText;

  @NonNull
  public final android.widget.TextView titleText;

  public DialogOneKeyPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeText, @NonNull android.widget.TextView contentText,
      @NonNull android.widget.TextView disagreeText,
      @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.contentText = contentText;
    this.disagreeText = disagreeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneKeyPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneKeyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that a given parent only contributes layout params; the separate addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_one_key_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneKeyPrivacyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id for the error.
    int id;
    // Example: if agree is found but content is not, id holds R.id.content at the break. The error
    // names content, and the disagree and title lookups never run.
    missingId: {
      id = R.id.agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.content;
      android.widget.TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.disagree;
      android.widget.TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only when all four lookups succeed; the cast needs the layout root to be an androidx
      // ConstraintLayout.
      return new DialogOneKeyPrivacyBinding((ConstraintLayout) rootView, agreeText, contentText,
          disagreeText, titleText);
    }
    // Only a break gets here. The id left by the failed step becomes a readable resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
