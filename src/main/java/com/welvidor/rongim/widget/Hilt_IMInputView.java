package com.welvidor.rongim.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;

public abstract class Hilt_IMInputView extends ConstraintLayout implements
    GeneratedComponent {
  public Hilt_IMInputView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // Built on the first call without locking; later calls reuse the same manager.
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }

    return componentManager.generatedComponent();
  }

  public boolean injected = false;

}
