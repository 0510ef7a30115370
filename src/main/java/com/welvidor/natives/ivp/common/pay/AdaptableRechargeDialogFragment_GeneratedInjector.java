/*
 * Hilt entry point in the fragment component, through which AdaptableRechargeDialogFragment's
 * fields are injected; its Hilt base class calls inject once on attach.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdaptableRechargeDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AdaptableRechargeDialogFragment_GeneratedInjector {
  void inject(AdaptableRechargeDialogFragment adaptableRechargeDialogFragment);
}
