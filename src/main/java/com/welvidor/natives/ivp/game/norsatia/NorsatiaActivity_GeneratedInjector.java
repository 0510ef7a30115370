/*
 * Hilt entry point installed in the ActivityComponent; the component implements injectActivity,
 * through which Hilt fills the injected fields of a NorsatiaActivity instance.
 */
package com.welvidor.natives.ivp.game.norsatia;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NorsatiaActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NorsatiaActivity_GeneratedInjector {
  void injectActivity(NorsatiaActivity norsatiaActivity);
}
