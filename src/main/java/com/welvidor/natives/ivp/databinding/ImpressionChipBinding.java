/*
 * Binds the impression_chip layout, a single Material Chip root with no children, so the binding
 * holds just that chip. Both inflate overloads inflate it without attaching, add it to parent only
 * when asked, and pass it to bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.welvidor.natives.ivp.R;

public final class ImpressionChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ImpressionChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressionChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressionChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impression_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressionChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a cast, with no child lookups; a root that is not a Chip throws ClassCastException
    // instead of a missing-view NullPointerException.
    return new ImpressionChipBinding((Chip) rootView);
  }
}
