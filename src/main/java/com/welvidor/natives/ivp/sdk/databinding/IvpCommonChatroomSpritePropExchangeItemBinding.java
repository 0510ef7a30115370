/*
 * Binds the layout ivp_common_chatroom_sprite_prop_exchange_item to typed view references. inflate
 * builds the view tree, optionally adds it to a parent, and hands the root to bind. bind looks up
 * four required children by ID and wraps them, together with the root, in an immutable holder.
 * Callers may also skip inflate and pass an already inflated root straight to bind. In either case
 * the root must be a LinearLayout and all four IDs must resolve, or bind throws.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonChatroomSpritePropExchangeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final ImageView ivProp;

  @NonNull
  public final TextView tvAwardGold;

  @NonNull
  public final TextView tvAwardSprite;

  public IvpCommonChatroomSpritePropExchangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExchange, @NonNull ImageView ivProp, @NonNull TextView tvAwardGold,
      @NonNull TextView tvAwardSprite) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.ivProp = ivProp;
    this.tvAwardGold = tvAwardGold;
    this.tvAwardSprite = tvAwardSprite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonChatroomSpritePropExchangeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonChatroomSpritePropExchangeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, but it returns
    // the layout's own root rather than parent, and that root is what bind must receive. Attaching
    // is therefore done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_chatroom_sprite_prop_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonChatroomSpritePropExchangeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any check skips the constructor and lands on the throw, with id still holding
    // the lookup that failed. For example, if iv_prop is absent, id is R.id.iv_prop, the already
    // found btnExchange is dropped, and the message names iv_prop.
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.iv_prop;
      ImageView ivProp = ViewBindings.findChildViewById(rootView, id);
      if (ivProp == null) {
        break missingId;
      }

      id = R.id.tv_award_gold;
      TextView tvAwardGold = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardGold == null) {
        break missingId;
      }

      id = R.id.tv_award_sprite;
      TextView tvAwardSprite = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardSprite == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here,
      // after all four lookups have succeeded.
      return new IvpCommonChatroomSpritePropExchangeItemBinding((LinearLayout) rootView, btnExchange,
          ivProp, tvAwardGold, tvAwardSprite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
