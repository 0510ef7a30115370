/*
 * Wraps an inflated full-screen loading layout so callers reach its progress bar, text and
 * container through typed fields instead of id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind checks each required child and either returns a binding or throws an
 * exception naming the first id it could not find. All fields are final and are set once by the
 * constructor.
 */
package com.welvidor.natives.ivp.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.resource.R;

public final class FullScreenLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pageLoadingProgress;

  @NonNull
  public final TextView pageLoadingText;

  @NonNull
  public final ConstraintLayout loadingContainer;

  public FullScreenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pageLoadingProgress, @NonNull TextView pageLoadingText,
      @NonNull ConstraintLayout loadingContainer) {
    this.rootView = rootView;
    this.pageLoadingProgress = pageLoadingProgress;
    this.pageLoadingText = pageLoadingText;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params and return the layout's
    // own root rather than the parent, so bind always receives the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.full_screen_loading, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.page_loading_progress;
      ProgressBar pageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingProgress == null) {
        break missingId;
      }

      id = R.id.page_loading_text;
      TextView pageLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingText == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so loadingContainer and
      // rootView are the same object; a root of any other type throws ClassCastException here.
      ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

      return new FullScreenLoadingBinding((ConstraintLayout) rootView, pageLoadingProgress,
          pageLoadingText, loadingContainer);
    }
    // id still holds the lookup that failed: if the progress bar is found but the text is not, the
    // message names page_loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
