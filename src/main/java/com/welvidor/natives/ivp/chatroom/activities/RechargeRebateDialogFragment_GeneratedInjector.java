/*
 * Entry point installed in the fragment component; Hilt_RechargeRebateDialogFragment casts its
 * generated component to this interface and calls the inject method once on attach to fill the
 * fragment's @Inject members.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RechargeRebateDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RechargeRebateDialogFragment_GeneratedInjector {
  void injectRechargeRebateDialogFragment(RechargeRebateDialogFragment rechargeRebateDialogFragment);
}
