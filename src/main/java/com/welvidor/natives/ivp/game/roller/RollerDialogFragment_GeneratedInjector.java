/*
 * Hilt entry point in FragmentComponent. Hilt_RollerDialogFragment casts its component to this
 * type and calls injectRollerDialogFragment a single time when attached.
 */
package com.welvidor.natives.ivp.game.roller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RollerDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RollerDialogFragment_GeneratedInjector {
  void injectRollerDialogFragment(RollerDialogFragment rollerDialogFragment);
}
