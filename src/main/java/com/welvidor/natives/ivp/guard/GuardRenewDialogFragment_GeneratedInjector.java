/*
 * Hilt entry point in the fragment component through which GuardRenewDialogFragment receives its
 * injected fields.
 */
package com.welvidor.natives.ivp.guard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuardRenewDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GuardRenewDialogFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members from the bindings available in the fragment component.
   */
  void injectGuardRenewDialogFragment(GuardRenewDialogFragment guardRenewDialogFragment);
}
