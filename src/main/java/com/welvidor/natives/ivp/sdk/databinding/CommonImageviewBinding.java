/*
 * Wraps the common_imageview layout, whose root is the only bound view, so rootView and imageview
 * always hold the same ImageView. The inflate overloads build the layout and pass its root to
 * bind, which does no child lookup.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.sdk.R;

public final class CommonImageviewBinding implements ViewBinding {

  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageview;

  public CommonImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageviewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView before the cast runs. A
    // non-null root that is not an ImageView instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageview = (ImageView) rootView;

    return new CommonImageviewBinding((ImageView) rootView, imageview);
  }
}
