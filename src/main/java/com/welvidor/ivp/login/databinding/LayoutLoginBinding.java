/*
 * Wraps the login layout. inflate builds the view tree from its layout resource, bind looks up six
 * required children under the RelativeLayout root, and the instance exposes them as final fields
 * alongside getRoot. Callers either inflate a new tree or pass an already inflated one to bind.
 * Both paths end in the same lookups, and a missing child stops construction with an exception
 * instead of yielding a partly filled binding.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAimi;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWeixin;

  public LayoutLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHint,
      @NonNull TextView title, @NonNull TextView tvAimi, @NonNull TextView tvOther,
      @NonNull TextView tvQq, @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.llHint = llHint;
    this.title = title;
    this.tvAimi = tvAimi;
    this.tvOther = tvOther;
    this.tvQq = tvQq;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and reaching
    // its end means all six views were found. Lookups run in field order, so with both title and
    // tv_qq absent the message names title.
    missingId: {
      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_aimi;
      TextView tvAimi = ViewBindings.findChildViewById(rootView, id);
      if (tvAimi == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind expects
      // the root of this layout rather than some other container.
      return new LayoutLoginBinding((RelativeLayout) rootView, llHint, title, tvAimi, tvOther, tvQq,
          tvWeixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs, because true
    // would return parent instead. Attaching afterwards with addView gives the same tree, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
