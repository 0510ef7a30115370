/*
 * Binds the ivp_live_manager_gifts_item layout: a LinearLayout root with two ImageViews and four
 * TextViews, all required. inflate builds the tree from the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the six children by id in a fixed order,
 * breaking out at the first one not found, and otherwise casts the root and builds the binding. A
 * missing view yields a NullPointerException naming its id.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;

public final class IvpLiveManagerGiftsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivRichlevel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvValue;

  /**
   * Four parameters share the TextView type, so the compiler does not catch a swapped pair; bind
   * passes them in the same order as the fields.
   */
  public IvpLiveManagerGiftsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRichlevel, @NonNull ImageView ivVip, @NonNull TextView tvDate,
      @NonNull TextView tvGift, @NonNull TextView tvUser, @NonNull TextView tvValue) {
    this.root = rootView;
    this.ivRichlevel = ivRichlevel;
    this.ivVip = ivVip;
    this.tvDate = tvDate;
    this.tvGift = tvGift;
    this.tvUser = tvUser;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpLiveManagerGiftsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpLiveManagerGiftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; it is added to the parent only after inflation,
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.ivp_live_manager_gifts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpLiveManagerGiftsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // With six lookups, a layout lacking tv_gift and tv_value fails on tv_gift first: the break
    // leaves id set to tv_gift's value and the tv_value lookup never runs.
    missingId: {
      id = R.id.iv_richlevel;
      ImageView ivRichlevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRichlevel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new IvpLiveManagerGiftsItemBinding((LinearLayout) rootView, ivRichlevel, ivVip, tvDate,
          tvGift, tvUser, tvValue);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
