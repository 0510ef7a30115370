/*
 * Entry point in FragmentComponent that Hilt_RechargeDialogFragment.inject obtains by casting its
 * component, then uses once per instance to inject the fragment.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects the dependencies for the Fragment.
 */
@OriginatingElement(
    topLevelClass = RechargeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RechargeDialogFragment_GeneratedInjector {
  void inject(RechargeDialogFragment rechargeDialogFragment);
}
