/*
 * Binds the activity_feedback layout to typed final fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds five required descendants under that root and
 * fails with an exception naming the first absent one. The constructor only stores references it
 * is given, so the non-null guarantee on the fields comes from going through inflate or bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.EditText;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as carbon's TextView through the import, so the plain Android TextView below has to
   * be written with its full package name to avoid the clash of simple names.
   */
  @NonNull
  public final TextView copyQq;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final android.widget.TextView feedBackHintTv;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Toolbar toolbar;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout root, @NonNull TextView copyQq,
      @NonNull EditText etInput, @NonNull android.widget.TextView feedBackHintTv,
      @NonNull ProgressBar loadingProgress, @NonNull Toolbar toolbar) {
    this.root = root;
    this.copyQq = copyQq;
    this.etInput = etInput;
    this.feedBackHintTv = feedBackHintTv;
    this.loadingProgress = loadingProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // that parent, and the attach happens separately below. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.copy_qq;
      TextView copyQq = ViewBindings.findChildViewById(rootView, id);
      if (copyQq == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.feed_back_hint_tv;
      android.widget.TextView feedBackHintTv = ViewBindings.findChildViewById(rootView, id);
      if (feedBackHintTv == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, copyQq, etInput,
          feedBackHintTv, loadingProgress, toolbar);
    }
    // id still holds the lookup that failed, because each step assigns it before searching. With
    // both copy_qq and toolbar absent, copy_qq is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
