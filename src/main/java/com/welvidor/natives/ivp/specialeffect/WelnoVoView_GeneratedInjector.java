package com.welvidor.natives.ivp.specialeffect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelnoVoView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface WelnoVoView_GeneratedInjector {
  /**
   * Entry point the ViewComponent calls to fill the injected fields of WelnoVoView once the
   * view exists.
   */
  void injectWelnoVoView(WelnoVoView welnoVoView);
}
