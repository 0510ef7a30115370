/*
 * Hilt entry point in FragmentComponent. Hilt_RollerCountFragment casts its component to this
 * interface and calls injectRollerCountFragment once during attach.
 */
package com.welvidor.natives.ivp.game.roller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RollerCountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RollerCountFragment_GeneratedInjector {
  void injectRollerCountFragment(RollerCountFragment rollerCountFragment);
}
