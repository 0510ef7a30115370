/*
 * Holds typed references to the eight views of fragment_norsatia_pack under a FrameLayout root: an
 * EditText, two ImageViews, a LinearLayout, a RecyclerView and three TextViews. Inflating yields
 * the root, and bind looks up each child in a fixed order and either returns a fully populated
 * binding or throws, so bind never hands out a partly bound instance. The public constructor skips
 * those checks, and its @NonNull marks are not enforced at runtime.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for fragment_norsatia_pack. Each field matches an id with its underscores dropped and the
 * next letter capitalised, e.g. et_giftNum is etGiftNum and ll_bottomBar is llBottomBar.
 */
public final class FragmentNorsatiaPackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etGiftNum;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivGetConch;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView recyclerNorsatiaPack;

  @NonNull
  public final TextView tvConch;

  /**
   * tv_gift_num is a separate id from et_giftNum, so the layout must carry both a TextView and an
   * EditText for them.
   */
  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvPrice;

  public FragmentNorsatiaPackBinding(@NonNull FrameLayout rootView, @NonNull EditText etGiftNum,
      @NonNull ImageView ivExchange, @NonNull ImageView ivGetConch,
      @NonNull LinearLayout llBottomBar, @NonNull RecyclerView recyclerNorsatiaPack,
      @NonNull TextView tvConch, @NonNull TextView tvGiftNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.etGiftNum = etGiftNum;
    this.ivExchange = ivExchange;
    this.ivGetConch = ivGetConch;
    this.llBottomBar = llBottomBar;
    this.recyclerNorsatiaPack = recyclerNorsatiaPack;
    this.tvConch = tvConch;
    this.tvGiftNum = tvGiftNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorsatiaPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorsatiaPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent build the root's LayoutParams; the view
    // is added only after inflation, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_norsatia_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorsatiaPackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, which decides the message when several are missing:
      // with iv_exchange and tv_price both absent, the break comes at iv_exchange and only that id
      // is named.
      id = R.id.et_giftNum;
      // The generic return is cast to the declared type, so a view with this id that is not an
      // EditText throws ClassCastException here instead of breaking.
      EditText etGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (etGiftNum == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_get_conch;
      ImageView ivGetConch = ViewBindings.findChildViewById(rootView, id);
      if (ivGetConch == null) {
        break missingId;
      }

      id = R.id.ll_bottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.recycler_norsatia_pack;
      RecyclerView recyclerNorsatiaPack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNorsatiaPack == null) {
        break missingId;
      }

      id = R.id.tv_conch;
      TextView tvConch = ViewBindings.findChildViewById(rootView, id);
      if (tvConch == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only once all eight lookups returned non-null; the root cast is the last check and
      // throws ClassCastException for a non-FrameLayout root.
      return new FragmentNorsatiaPackBinding((FrameLayout) rootView, etGiftNum, ivExchange, ivGetConch,
          llBottomBar, recyclerNorsatiaPack, tvConch, tvGiftNum, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
