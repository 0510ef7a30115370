/*
 * Hilt entry point in the fragment component, through which the component injects
 * ConchExchangeFragment's fields via its single inject method.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConchExchangeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ConchExchangeFragment_GeneratedInjector {
  void inject(ConchExchangeFragment conchExchangeFragment);
}
