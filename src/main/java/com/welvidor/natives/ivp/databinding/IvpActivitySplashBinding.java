/*
 * Exposes the ivp_activity_splash views: a background image, a startup image, a logo and a skip
 * button from the carbon widget library, inside a FrameLayout root. The inflate methods create the
 * tree and pass it to bind, which checks four ids in order before building the holder, or throws
 * naming the first one it could not find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;

import com.welvidor.natives.ivp.R;

public final class IvpActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * This is carbon.widget.Button, not android.widget.Button; the view with id btn_splash_skip_ad
   * must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnSplashSkipAd;

  @NonNull
  public final ImageView ivStartup;

  @NonNull
  public final ImageView splashLogo;

  public IvpActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull Button btnSplashSkipAd, @NonNull ImageView ivStartup, @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSplashSkipAd = btnSplashSkipAd;
    this.ivStartup = ivStartup;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only provides layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.ivp_activity_splash, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds whichever id failed. For example, if iv_startup is missing, bg and
    // btn_splash_skip_ad are found, id becomes R.id.iv_startup, the block exits, splash_logo is
    // never searched, and the message names iv_startup.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_splash_skip_ad;
      Button btnSplashSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (btnSplashSkipAd == null) {
        break missingId;
      }

      id = R.id.iv_startup;
      ImageView ivStartup = ViewBindings.findChildViewById(rootView, id);
      if (ivStartup == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only when all four children were found.
      return new IvpActivitySplashBinding((FrameLayout) rootView, bg, btnSplashSkipAd, ivStartup, splashLogo);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
