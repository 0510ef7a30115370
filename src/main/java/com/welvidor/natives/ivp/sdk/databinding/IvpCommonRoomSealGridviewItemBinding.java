/*
 * Wraps a grid item layout whose FrameLayout root holds a single ImageView. inflate builds the
 * view tree and passes it to bind. bind needs the image view to be present and otherwise throws a
 * NullPointerException that names its id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomSealGridviewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSealItem;

  public IvpCommonRoomSealGridviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSealItem) {
    this.rootView = rootView;
    this.ivSealItem = ivSealItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomSealGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomSealGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root take layout params that suit the
    // parent's type. addView is called only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.ivp_common_room_seal_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomSealGridviewItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump to the error code below while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.iv_sealItem;
      ImageView ivSealItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSealItem == null) {
        break missingId;
      }

      return new IvpCommonRoomSealGridviewItemBinding((FrameLayout) rootView, ivSealItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
