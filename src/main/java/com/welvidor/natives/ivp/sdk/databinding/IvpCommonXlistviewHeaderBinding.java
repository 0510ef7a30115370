/*
 * Binds the ivp_common_xlistview_header layout, which exposes its root LinearLayout a second time
 * as header, next to a loading image and a content area. bind takes header directly from the root
 * and looks up the other two views by id. If one is missing, it throws with that view's name. Both
 * inflate overloads end in bind.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonXlistviewHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RelativeLayout content;

  /**
   * When built by bind, header and rootView receive the same object.
   */
  public IvpCommonXlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerRoot, @NonNull ImageView ivLoading,
      @NonNull RelativeLayout xlistviewHeaderContent) {
    this.rootView = rootView;
    this.header = headerRoot;
    this.ivLoading = ivLoading;
    this.content = xlistviewHeaderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonXlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonXlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView only if asked; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.ivp_common_xlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonXlistviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The header is the root itself. findChildViewById searches only below the root, so it would
      // not find it, and a cast is used instead. A root that is not a LinearLayout fails here with
      // ClassCastException before any lookup.
      LinearLayout header = (LinearLayout) rootView;

      // If iv_loading is absent, its id is the one reported, even when xlistview_header_content is
      // also missing.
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

      return new IvpCommonXlistviewHeaderBinding((LinearLayout) rootView, header, ivLoading,
          xlistviewHeaderContent);
    }
    // Reached only through a break, so id always holds one of the two looked-up ids, never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
