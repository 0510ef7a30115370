/*
 * Entry point installed in FragmentComponent. Hilt_HornFragment.inject casts generatedComponent()
 * to this type and calls it once.
 */
package com.welvidor.natives.ivp.mainpage.horn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HornFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HornFragment_GeneratedInjector {
  void injectHornFragment(HornFragment hornFragment);
}
