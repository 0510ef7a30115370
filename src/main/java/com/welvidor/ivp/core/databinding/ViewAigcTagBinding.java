/*
 * Binds the view_aigc_tag layout, whose ConstraintLayout root is the only view held; no children
 * are looked up. inflate defers to bind, which checks for null and casts.
 */
package com.welvidor.ivp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.ivp.core.R;

public final class ViewAigcTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewAigcTagBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAigcTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAigcTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attaching
    // afterwards throws at addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_aigc_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAigcTagBinding bind(@NonNull View rootView) {
    // With no child IDs to check, this explicit test is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAigcTagBinding((ConstraintLayout) rootView);
  }
}
