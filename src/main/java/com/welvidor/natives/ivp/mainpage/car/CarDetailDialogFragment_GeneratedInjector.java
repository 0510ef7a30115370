/*
 * Declares the fragment-level entry point for CarDetailDialogFragment:
 * Hilt_CarDetailDialogFragment casts its component to this interface and calls the single method
 * to fill the fragment's injected members.
 */
package com.welvidor.natives.ivp.mainpage.car;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarDetailDialogFragment_GeneratedInjector {
  void injectCarDetailDialogFragment(CarDetailDialogFragment carDetailDialogFragment);
}
