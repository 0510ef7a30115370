/*
 * Binds the sprite prop-exchange layout, which has a ConstraintLayout root, a ScrollView, a header
 * image view and a LinearLayout. inflate builds the layout and passes its root to bind. bind
 * resolves the ScrollView, the header and the LinearLayout in that order. The first missing id
 * ends the lookup with a NullPointerException that names it.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonChatroomSpritePropExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each view here is found from rootView by its own id, not through one another.
   */
  @NonNull
  public final ScrollView contentRoot;

  @NonNull
  public final ImageView ivSpritePopHeader;

  @NonNull
  public final LinearLayout llContent;

  public IvpCommonChatroomSpritePropExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentRoot, @NonNull ImageView ivSpritePopHeader,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.ivSpritePopHeader = ivSpritePopHeader;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonChatroomSpritePropExchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonChatroomSpritePropExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than the parent.
    // The parent still shapes the root's layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_chatroom_sprite_prop_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonChatroomSpritePropExchangeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The scroll view is checked first. If it is missing, neither the header nor ll_content is
      // searched for, and the message ends with id/content_root.
      id = R.id.content_root;
      ScrollView contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.iv_sprite_pop_header;
      ImageView ivSpritePopHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSpritePopHeader == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed. Any other root
      // class raises ClassCastException here.
      return new IvpCommonChatroomSpritePropExchangeBinding((ConstraintLayout) rootView,
          contentRoot, ivSpritePopHeader, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
