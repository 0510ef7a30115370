package com.welvidor.rongim.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvidor.rongim.R;

/** View binding for layout_gift_card: the conversation's gift card and its close icon. */
public final class LayoutGiftCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  public LayoutGiftCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftCardBinding bind(@NonNull View rootView) {
    ImageView close = rootView.findViewById(R.id.close);
    if (close == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.close));
    }
    return new LayoutGiftCardBinding((FrameLayout) rootView, close);
  }
}
