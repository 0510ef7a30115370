/*
 * Wraps the profile_info_chip layout, whose root view is itself a Material Chip, so the binding
 * exposes only that root. inflate builds the view from the layout and hands it to bind, which
 * null-checks and casts it.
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

public final class ProfileInfoChipBinding implements ViewBinding {
  @NonNull
  public final Chip root;

  public ProfileInfoChipBinding(@NonNull Chip root) {
    this.root = root;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return root;
  }

  @NonNull
  public static ProfileInfoChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added with
    // addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_info_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileInfoChipBinding((Chip) rootView);
  }
}
