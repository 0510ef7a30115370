/*
 * Declares the fragment-level entry point that Hilt_CarFragment.injectFragment casts the result of
 * generatedComponent() to, so one call fills a CarFragment's injected members.
 */
package com.welvidor.natives.ivp.mainpage.car;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarFragment_GeneratedInjector {
  void injectCarFragment(CarFragment carFragment);
}
