/*
 * Declares the entry point through which the fragment component fills in this dialog fragment's
 * injected members.
 */
package com.welvidor.natives.ivp.chatroom.seal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SealDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SealDialogFragment_GeneratedInjector {
  /**
   * Reached from the base class's inject, which guards it to run once.
   */
  void inject(SealDialogFragment sealDialogFragment);
}
