/*
 * Binds the host badge content layout biao_che: a new_diff text, a ProgressBar and a progress
 * text, all inside a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * looks the three up in that order and either constructs the binding or throws naming the first
 * missing id. Callers set progress values and texts through the public fields.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutHostBadgeContentBiaoCheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.new_diff. The field adds a Text suffix, but it holds that same TextView.
   */
  @NonNull
  public final TextView newDiffText;

  /**
   * A standard ProgressBar, so setProgress clamps values to the bar's range set in the layout or
   * by the caller.
   */
  @NonNull
  public final ProgressBar badgeProgress;

  @NonNull
  public final TextView progressText;

  public LayoutHostBadgeContentBiaoCheBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newDiff, @NonNull ProgressBar progressBar, @NonNull TextView textProgress) {
    this.root = rootView;
    this.newDiffText = newDiff;
    this.badgeProgress = progressBar;
    this.progressText = textProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHostBadgeContentBiaoCheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostBadgeContentBiaoCheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_host_badge_content_biao_che, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostBadgeContentBiaoCheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_diff;
      TextView newDiff = ViewBindings.findChildViewById(rootView, id);
      if (newDiff == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // Reached only if new_diff, progress_bar and text_progress were all found. If progress_bar
      // is missing while text_progress is present, the error still names progress_bar.
      return new LayoutHostBadgeContentBiaoCheBinding((ConstraintLayout) rootView, newDiff,
          progressBar, textProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
