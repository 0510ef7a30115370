/*
 * Binds layout_empty_light, which must provide the same icon and description ids as layout_empty.
 * inflate creates the tree and passes it to bind. bind finds the icon and then the text, and
 * throws naming the first absent id. The root doubles as emptyRoot.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutEmptyLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Not a separate view: bind stores the same ConstraintLayout here as in root.
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final TextView emptyDesc;

  public LayoutEmptyLightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyIcon,
      @NonNull ConstraintLayout rootEmpty, @NonNull TextView tvEmptyDesc) {
    this.root = rootView;
    this.emptyIcon = ivEmptyIcon;
    this.emptyRoot = rootEmpty;
    this.emptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEmptyLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from LayoutEmptyBinding.inflate, and bind resolves the same
    // two ids.
    View root = inflater.inflate(R.layout.layout_empty_light, parent, false);
    // attachToParent true with a null parent would dereference null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // The root is reused without a lookup, since findChildViewById searches only views below
      // rootView. A failure at this step is a ClassCastException, not a missing-view error.
      ConstraintLayout rootEmpty = (ConstraintLayout) rootView;

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      return new LayoutEmptyLightBinding((ConstraintLayout) rootView, ivEmptyIcon, rootEmpty,
          tvEmptyDesc);
    }
    // The message carries the full resource name of whichever of iv_empty_icon or tv_empty_desc
    // was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
