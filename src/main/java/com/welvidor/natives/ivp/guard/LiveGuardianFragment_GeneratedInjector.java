/*
 * Declares the injection entry point contributed to Hilt's fragment component.
 * Hilt_LiveGuardianFragment casts its component to this interface and calls inject, which fills
 * the injected fields of a GuardianListFragment.
 */
package com.welvidor.natives.ivp.guard;

import app.guard.GuardianListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuardianListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface LiveGuardianFragment_GeneratedInjector {
  void inject(GuardianListFragment liveGuardianFragment);
}
