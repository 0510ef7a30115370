/*
 * Wraps the ivp_line_divide_view layout, whose root is a single ImageView with no child views to
 * look up. inflate builds the view, optionally adds it to the given parent and passes it to bind,
 * which only checks for null and casts.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class IvpLineDivideViewBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  public IvpLineDivideViewBinding(@NonNull ImageView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static IvpLineDivideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpLineDivideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ivp_line_divide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpLineDivideViewBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException carrying the message "rootView" instead of a
    // failure further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not an ImageView.
    return new IvpLineDivideViewBinding((ImageView) rootView);
  }
}
