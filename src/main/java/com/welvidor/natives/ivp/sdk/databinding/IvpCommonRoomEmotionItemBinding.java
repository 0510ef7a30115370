/*
 * Binds the room emotion item layout, whose only required child is an image, to typed fields.
 * Either inflate overload creates the tree and passes its root to bind. bind finds the image below
 * the root and wraps both in an immutable binding. If the image is absent, bind throws a
 * NullPointerException that carries the image's resource name.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomEmotionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emotionImage;

  public IvpCommonRoomEmotionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qvFviewImgviewItem) {
    this.rootView = rootView;
    // The field is called emotionImage, but its id in the layout is qv_fview_imgview_item, so a
    // search of the layout by id finds it under that other name.
    this.emotionImage = qvFviewImgviewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomEmotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomEmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ivp_common_room_emotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomEmotionItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.qv_fview_imgview_item;
      ImageView qvFviewImgviewItem = ViewBindings.findChildViewById(rootView, id);
      if (qvFviewImgviewItem == null) {
        break missingId;
      }

      // Requires a LinearLayout root; calling bind on a view of another type throws a
      // ClassCastException here.
      return new IvpCommonRoomEmotionItemBinding((LinearLayout) rootView, qvFviewImgviewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
