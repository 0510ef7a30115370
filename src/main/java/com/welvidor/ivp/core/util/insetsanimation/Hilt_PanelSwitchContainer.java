/*
 * Provides a FrameLayout base for PanelSwitchContainer that fills its sp field with
 * SharedPreferences obtained through a dependency component. The constructor runs inject once.
 * generatedComponent builds the ViewComponentManager lazily and returns its component, which
 * inject casts to PanelSwitchEntryPoint and SharedServicesImpl.
 */
package com.welvidor.ivp.core.util.insetsanimation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.di.SharedServicesImpl;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.panel.PanelSwitchEntryPoint;

public abstract class Hilt_PanelSwitchContainer extends FrameLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_PanelSwitchContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public void inject() {
    // The injected flag makes repeat calls do nothing, so sp is assigned at most once per
    // instance.
    if (!injected) {
      injected = true;
      PanelSwitchEntryPoint entryPoint = (PanelSwitchEntryPoint) generatedComponent();

      ((PanelSwitchContainer) this).sp = (SharedPreferences) ((SharedServicesImpl) entryPoint)
          .singletonC.getSharedPreferences().get();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
