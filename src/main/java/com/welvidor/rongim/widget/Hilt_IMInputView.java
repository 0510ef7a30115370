package com.welvidor.rongim.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.injection.ComponentManager2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class Hilt_IMInputView extends ConstraintLayout implements
    GeneratedComponent {
  public Hilt_IMInputView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ComponentManager2 componentManager;

  @Override
  public final Object generatedComponent() {
    // Built on the first call without locking; later calls reuse the same manager.
    if (componentManager == null) {
      componentManager = new ComponentManager2(this);
    }

    return componentManager.generatedComponent();
  }

  public boolean injected = false;

}
