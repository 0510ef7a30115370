/*
 * Entry point installed in the fragment component. Hilt_FireMissionFragment.inject casts its
 * component to this interface and calls injectFragment to fill the fragment's injected members.
 */
package com.welvidor.natives.ivp.mission.firerank;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FireMissionFragment.class
)
@GeneratedEntryPoint
public interface FireMissionFragment_GeneratedInjector {
  void injectFragment(FireMissionFragment fireMissionFragment);
}
