/*
 * Binds the splash screen's advert image and skip button. It assigns them to the activity's mIvAd
 * and mBtnSkip fields and routes both views' clicks to onViewClicked. unbind clears those fields
 * and listeners, and it may run only once.
 */
package com.welvidor.natives.ivp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class IvpSplashActivity_ViewBinding implements Unbinder {
  public IvpSplashActivity target;

  public View startupView;

  public View skipAdView;

  @UiThread
  public IvpSplashActivity_ViewBinding(IvpSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IvpSplashActivity_ViewBinding(final IvpSplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_startup, "method 'onViewClicked'");
    // The lookup starts from the view just found, whose id matches itself, so this only checks
    // that it is an ImageView and stores it; any other type throws.
    target.mIvAd = Utils.findRequiredViewAsType(view, R.id.iv_startup, "field 'mIvAd'", ImageView.class);
    startupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_splash_skip_ad, "method 'onViewClicked'");
    target.mBtnSkip = Utils.findRequiredViewAsType(view, R.id.btn_splash_skip_ad, "field 'mBtnSkip'", Button.class);
    skipAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is nulled.
    IvpSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    // Clearing the activity's fields drops its references to the views.
    target.mBtnSkip = null;

    startupView.setOnClickListener(null);
    startupView = null;
    skipAdView.setOnClickListener(null);
    skipAdView = null;
  }
}
