/*
 * Base ConstraintLayout for IMInputView that builds its view component manager on first request
 * and exposes an injected flag for subclasses.
 */
package com.welvidor.rongim.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IMInputView extends ConstraintLayout implements
    GeneratedComponentManager<Object> {
  public Hilt_IMInputView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ViewComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // The manager is built on the first call, and later calls reuse it.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }

    return componentManager.generatedComponent();
  }

  /**
   * Public and never set in this class; whichever code performs injection sets it.
   */
  public boolean injected = false;

}
