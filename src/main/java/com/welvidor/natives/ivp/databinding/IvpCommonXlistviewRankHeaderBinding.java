package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Binds the rank list header. Its LinearLayout root holds a loading image and a RelativeLayout
 * content area. inflate inflates the header and calls bind, which looks up both children by id in
 * order. bind returns the binding, or throws NullPointerException naming the first id it could not
 * find.
 */
public final class IvpCommonXlistviewRankHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  /**
   * Stores the references without checking them. bind is what guarantees both are non-null.
   */
  public IvpCommonXlistviewRankHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull RelativeLayout xlistviewHeaderContent) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonXlistviewRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonXlistviewRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent, and attaching happens only when requested. That
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.ivp_common_xlistview_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonXlistviewRankHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break passes the missing id to the message
    // below.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IvpCommonXlistviewRankHeaderBinding((LinearLayout) rootView, ivLoading,
          xlistviewHeaderContent);
    }
    // Only a break reaches here. getResourceName turns the id into its package:type/name form for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
