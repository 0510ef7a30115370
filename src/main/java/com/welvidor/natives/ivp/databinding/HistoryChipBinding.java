/*
 * Binds the history_chip layout, whose root is itself a Material Chip with no child views to look
 * up. inflate creates the chip and bind only casts it, so the binding exposes just the root.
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

public final class HistoryChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public HistoryChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChipBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView; a root that
    // is not a Chip fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HistoryChipBinding((Chip) rootView);
  }
}
