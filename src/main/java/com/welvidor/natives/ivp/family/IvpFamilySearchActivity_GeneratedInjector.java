/*
 * Declares a Hilt entry point, installed in ActivityComponent, whose injectSearchActivity method
 * fills the injectable members of the given IvpFamilySearchActivity.
 */
package com.welvidor.natives.ivp.family;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpFamilySearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpFamilySearchActivity_GeneratedInjector {
  void injectSearchActivity(IvpFamilySearchActivity ivpFamilySearchActivity);
}
