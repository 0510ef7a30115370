/*
 * Injects a FrameLayout subclass through its view component as soon as the view is constructed.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class Hilt_LivePkView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager {
  public dagger.hilt.android.internal.managers.ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_LivePkView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Skips injection in the layout editor's preview and makes sure it never runs twice.
    if (!isInEditMode() && !injected) {
      injected = true;
      ((LivePkView_GeneratedInjector) generatedComponent()).injectLivePkView((LivePkView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component manager on first use, without any locking.
    if (componentManager == null) {
      componentManager = new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
