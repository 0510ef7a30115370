/*
 * Base view for GiftPanel that runs dependency injection once, from whichever constructor builds
 * the view, through a component manager created lazily on first use. Each constructor calls
 * injectIfNeeded right after the LinearLayout super constructor. That method asks
 * generatedComponent for the component, casts it to GiftPanelInjector, and hands injectGiftPanel
 * the GiftPanel that g_2.a returns for this view.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import oq.l_2;

import uq.c_2;
import uq.g_2;

import injection.GiftPanelInjector;

public abstract class Hilt_GiftPanel extends LinearLayout implements c_2 {
  public l_2 componentManager;

  /**
   * Set before the injector is called, so a second call to injectIfNeeded, even one made during
   * injection, does nothing.
   */
  public boolean injected = false;

  public Hilt_GiftPanel(Context context) {
    super(context);
    injectIfNeeded();
  }

  public Hilt_GiftPanel(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    injectIfNeeded();
  }

  public Hilt_GiftPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNeeded();
  }

  @TargetApi(21)
  public Hilt_GiftPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    injectIfNeeded();
  }

  /**
   * Creates the component manager used for injection. Can be overridden to return a different one.
   */
  public l_2 createComponentManager() {
    return new l_2(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final l_2 componentManager() {
    // Built on first request and reused afterwards, so createComponentManager runs once per
    // instance unless it returns null.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      GiftPanelInjector self = (GiftPanelInjector) generatedComponent();
      GiftPanel uiComponent = ((GiftPanel) g_2.a(this));
      self.injectGiftPanel(uiComponent);
    }
  }
}
