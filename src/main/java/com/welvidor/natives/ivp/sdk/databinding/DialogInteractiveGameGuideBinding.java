/*
 * Inflates or binds the interactive game guide dialog layout and holds typed references to its
 * ConstraintLayout root and four child views. Both inflate overloads end in bind. bind resolves
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. The constructor only stores the views it is given.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;
import com.tencent.smtt.sdk.WebView;

public final class DialogInteractiveGameGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView boundaryImage;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so any other view class under game_guide_webView,
   * including android.webkit.WebView, fails the implicit cast when bind assigns it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleText;

  public DialogInteractiveGameGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView boundaryInteractiveGameGuide,
      @NonNull WebView gameGuideWebView, @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.boundaryImage = boundaryInteractiveGameGuide;
    this.webView = gameGuideWebView;
    this.titleText = guideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInteractiveGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInteractiveGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; attaching
    // is done below with addView. A parent is still used for layout params, but attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_interactive_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInteractiveGameGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported; with back_button
      // and guide_title both missing, the message names back_button.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.boundary_interactive_game_guide;
      ImageView boundaryImage = ViewBindings.findChildViewById(rootView, id);
      if (boundaryImage == null) {
        break missingId;
      }

      id = R.id.game_guide_webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new DialogInteractiveGameGuideBinding((ConstraintLayout) rootView, backButton,
          boundaryImage, webView, titleText);
    }
    // getResourceName turns the id left in id into its full package:id/entry name, for example one
    // ending in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
