/*
 * Wraps add_media, whose binding exposes only the root ConstraintLayout because no child view is
 * declared as a field. Inflating follows the same inflate-then-optionally-attach path as the other
 * bindings, and bind only checks and casts the root.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class AddMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AddMediaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below attaches the tree when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMediaBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only failure paths.
    // The message names the argument rather than a layout id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddMediaBinding((ConstraintLayout) rootView);
  }
}
