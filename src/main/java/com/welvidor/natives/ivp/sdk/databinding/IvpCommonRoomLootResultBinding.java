/*
 * Binds the loot result layout, with an OK button, an image and a message text under a
 * RelativeLayout root. inflate creates the tree and calls bind, which looks up btn_ok, imageView2
 * and tv_msg in that order and wraps them with the root in an immutable binding. The first id that
 * is not found ends the lookups, and its resource name becomes the message of a
 * NullPointerException.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomLootResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  public IvpCommonRoomLootResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imageView2, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.imageView = imageView2;
    this.messageText = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomLootResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomLootResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ivp_common_room_loot_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomLootResultBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The generic lookup casts to the declared type, so a btn_ok that is not a Button fails with
      // a ClassCastException rather than being treated as missing.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The view with id imageView2 is exposed through the field imageView.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new IvpCommonRoomLootResultBinding((RelativeLayout) rootView, btnOk, imageView2,
          tvMsg);
    }
    // getResourceName gives the full package:id/entry form, so a missing tv_msg shows up in the
    // message with its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
