/*
 * Binds the views of the dialog_love_join layout to typed final fields. inflate creates the tree
 * and passes it to bind, which looks up all six children by id before calling the constructor.
 * getRoot returns the FrameLayout root. If a child is absent, bind throws an exception naming the
 * first missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogLoveJoinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View bgLoveJoin;

  @NonNull
  public final MaterialButton btnLoveJoin;

  @NonNull
  public final ImageView ivLoveJoinClose;

  @NonNull
  public final ImageView ivLoveJoinHeader;

  @NonNull
  public final TextView tvLoveJoinGiftDesc;

  @NonNull
  public final TextView tvLoveJoinGiftValue;

  /**
   * Both ImageView parameters and both TextView parameters are positional, so swapping a pair
   * compiles but binds the wrong views.
   */
  public DialogLoveJoinBinding(@NonNull FrameLayout rootView, @NonNull View bgLoveJoin,
      @NonNull MaterialButton btnLoveJoin, @NonNull ImageView ivLoveJoinClose,
      @NonNull ImageView ivLoveJoinHeader, @NonNull TextView tvLoveJoinGiftDesc,
      @NonNull TextView tvLoveJoinGiftValue) {
    this.rootView = rootView;
    this.bgLoveJoin = bgLoveJoin;
    this.btnLoveJoin = btnLoveJoin;
    this.ivLoveJoinClose = ivLoveJoinClose;
    this.ivLoveJoinHeader = ivLoveJoinHeader;
    this.tvLoveJoinGiftDesc = tvLoveJoinGiftDesc;
    this.tvLoveJoinGiftValue = tvLoveJoinGiftValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoveJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoveJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_love_join, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoveJoinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view in this order.
    missingId: {
      id = R.id.bg_love_join;
      View bgLoveJoin = ViewBindings.findChildViewById(rootView, id);
      if (bgLoveJoin == null) {
        break missingId;
      }

      id = R.id.btn_love_join;
      // The found view is cast to MaterialButton on assignment, so a different view class under
      // this id raises ClassCastException.
      MaterialButton btnLoveJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoveJoin == null) {
        break missingId;
      }

      id = R.id.iv_love_join_close;
      ImageView ivLoveJoinClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveJoinClose == null) {
        break missingId;
      }

      id = R.id.iv_love_join_header;
      ImageView ivLoveJoinHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveJoinHeader == null) {
        break missingId;
      }

      id = R.id.tv_love_join_gift_desc;
      TextView tvLoveJoinGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveJoinGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_love_join_gift_value;
      TextView tvLoveJoinGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveJoinGiftValue == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a FrameLayout, or this cast throws
      // ClassCastException.
      return new DialogLoveJoinBinding((FrameLayout) rootView, bgLoveJoin, btnLoveJoin,
          ivLoveJoinClose, ivLoveJoinHeader, tvLoveJoinGiftDesc, tvLoveJoinGiftValue);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
