/*
 * Binds the ivp_common_mall_webview layout: a ConstraintLayout root holding an ImageButton, a
 * ProgressWebView and an AndroidX Toolbar. The inflate overloads create the tree without
 * attaching, add it to the parent on request, and pass the root to bind. bind looks up nav_back,
 * pbWebView and toolbar in that order and throws with the name of the first one missing.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonMallWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton navBack;

  /**
   * The element with ID pbWebView must be a ProgressWebView or a subclass. A plain WebView would
   * make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ProgressWebView pbWebView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * the matching class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  public IvpCommonMallWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton navBack, @NonNull ProgressWebView pbWebView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.pbWebView = pbWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonMallWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonMallWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout root is returned. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.ivp_common_mall_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonMallWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. For example, with both
      // nav_back and toolbar absent, the check here breaks first and the error names nav_back.
      id = R.id.nav_back;
      ImageButton navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.pbWebView;
      ProgressWebView pbWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even though all three lookups succeeded.
      return new IvpCommonMallWebviewBinding((ConstraintLayout) rootView, navBack, pbWebView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
