/*
 * Gives typed access to the views of the activity_x5_webview layout. Both inflate overloads create
 * the layout and hand its root to bind, and bind can also be called on a root that is already
 * inflated. bind looks up each required child by id in a fixed order, and the first one it cannot
 * find stops construction with a NullPointerException that names it.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityX5WebviewBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final ProgressBar pbXtWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout webRoot;

  @NonNull
  public final WebView x5WebView;

  public ActivityX5WebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton navBack,
      @NonNull ProgressBar pbXtWebView, @NonNull Toolbar toolbar, @NonNull RelativeLayout webRoot,
      @NonNull WebView x5WebView) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.pbXtWebView = pbXtWebView;
    this.toolbar = toolbar;
    this.webRoot = webRoot;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so it only supplies layout params and the
    // returned view stays the layout root that bind needs. Attaching is done by hand afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below only with id set to the first missing view. For example, if toolbar and
    // x5_webView are both absent, toolbar is reported.
    missingId: {
      id = R.id.nav_back;
      ImageButton navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.pb_xt_webView;
      ProgressBar pbXtWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbXtWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // webRoot is the root itself, so it and rootView are the same object. A root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view exception.
      RelativeLayout webRoot = (RelativeLayout) rootView;

      id = R.id.x5_webView;
      WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      return new ActivityX5WebviewBinding((RelativeLayout) rootView, navBack, pbXtWebView, toolbar,
          webRoot, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
