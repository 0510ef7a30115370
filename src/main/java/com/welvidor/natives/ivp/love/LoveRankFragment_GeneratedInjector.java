/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * LoveRankFragment receives its injected members by calling inject.
 */
package com.welvidor.natives.ivp.love;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveRankFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoveRankFragment_GeneratedInjector {
  void inject(LoveRankFragment loveRankFragment);
}
