/*
 * Declares the entry point the fragment component uses to inject members into
 * BrataBexDialogFragment.
 */
package com.welvidor.natives.ivp.chatroom.spot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrataBexDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrataBexDialogFragment_GeneratedInjector {
  /**
   * Reached through the base class's inject, which a flag limits to a single run.
   */
  void inject(BrataBexDialogFragment brataBexDialogFragment);
}
