/*
 * Entry point in FragmentComponent; Hilt_RechargeFragment.inject casts its component to this
 * interface and calls inject once per instance.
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
    topLevelClass = RechargeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RechargeFragment_GeneratedInjector {
  void inject(RechargeFragment rechargeFragment);
}
