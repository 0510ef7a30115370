/*
 * Binds the ivp_common_room_webview layout: a RelativeLayout root holding a loading ImageView and
 * a WebView from com.tencent.smtt.sdk. inflate expands the layout, and bind finds both children by
 * ID, throwing with the missing ID's resource name if either is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;
import com.tencent.smtt.sdk.WebView;

public final class IvpCommonRoomWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * This is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so code using this field
   * works with that class's API.
   */
  @NonNull
  public final WebView wvWebview;

  public IvpCommonRoomWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoading, @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when requested, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.ivp_common_room_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      WebView wvWebview = ViewBindings.findChildViewById(rootView, id);
      if (wvWebview == null) {
        break missingId;
      }

      // Unlike the other bindings in this document, the root here is cast to RelativeLayout; a
      // different root type throws ClassCastException.
      return new IvpCommonRoomWebviewBinding((RelativeLayout) rootView, ivLoading, wvWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
