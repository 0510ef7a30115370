/*
 * Declares the entry point that the fragment component implements, so the fragment's Hilt base
 * class can cast that component to this type and call inject to fill
 * FestivalMissionDialogFragment's dependencies.
 */
package com.welvidor.natives.ivp.mission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FestivalMissionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FestivalMissionDialogFragment_GeneratedInjector {
  void inject(FestivalMissionDialogFragment festivalMissionDialogFragment);
}
