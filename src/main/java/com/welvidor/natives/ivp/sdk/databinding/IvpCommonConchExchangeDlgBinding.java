/*
 * Binds the dialog layout ivp_common_conch_exchange_dlg to typed references: a nested container, a
 * close image, a RecyclerView and two text views. The inflate overloads create the view tree and
 * pass its root to bind, which resolves the five required children and builds the holder. getRoot
 * exposes the outer RelativeLayout for the caller to show or attach. Each field is assigned once
 * in the constructor and never changes afterwards.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonConchExchangeDlgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvConch;

  public IvpCommonConchExchangeDlgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivClose,
      @NonNull RecyclerView packageList, @NonNull TextView tvCoins, @NonNull TextView tvConch) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.packageList = packageList;
    this.tvCoins = tvCoins;
    this.tvConch = tvConch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonConchExchangeDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonConchExchangeDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's top view, not parent, and
    // only then added to parent when asked. Passing attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.ivp_common_conch_exchange_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonConchExchangeDlgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order container, iv_close, package_list, tv_coins, tv_conch. The first
    // one that returns null decides the reported ID, so a layout lacking both iv_close and
    // tv_conch reports only iv_close.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.package_list;
      RecyclerView packageList = ViewBindings.findChildViewById(rootView, id);
      if (packageList == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_conch;
      TextView tvConch = ViewBindings.findChildViewById(rootView, id);
      if (tvConch == null) {
        break missingId;
      }

      // container is found by searching the children of rootView, so it is a view nested inside
      // the root rather than the root itself. The root is cast separately and must be a
      // RelativeLayout.
      return new IvpCommonConchExchangeDlgBinding((RelativeLayout) rootView, container, ivClose,
          packageList, tvCoins, tvConch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
