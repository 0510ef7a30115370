/*
 * Hilt entry point installed in ActivityComponent, through which that component sets the injected
 * fields of an existing BaseSplashActivity.
 */
package com.welvidor.natives.ivp.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseSplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseSplashActivity_GeneratedInjector {
  void injectBaseSplashActivity(BaseSplashActivity baseSplashActivity);
}
