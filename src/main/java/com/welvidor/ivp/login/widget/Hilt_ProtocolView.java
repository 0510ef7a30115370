/*
 * Injects dependencies into the concrete ProtocolView as soon as it is constructed, except in a
 * layout editor preview, where isInEditMode() is true and the injected fields stay unset. Every
 * constructor calls inject(), and the injected flag means only the first call does any work. That
 * call gets the component from the view's component manager and hands this view to it.
 */
package com.welvidor.ivp.login.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_ProtocolView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager manager;

  /**
   * Set before the injector call, so a repeat call from another constructor path or a subclass
   * returns at once.
   */
  public boolean injected = false;

  public Hilt_ProtocolView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is built on the first call and kept, so later generatedComponent() calls go
    // through the same manager.
    if (manager == null) {
      manager = createComponentManager();
    }
    return manager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((ProtocolView_GeneratedInjector) generatedComponent()).injectProtocolView(UnsafeCasts.<ProtocolView>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public Hilt_ProtocolView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ProtocolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public Hilt_ProtocolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
