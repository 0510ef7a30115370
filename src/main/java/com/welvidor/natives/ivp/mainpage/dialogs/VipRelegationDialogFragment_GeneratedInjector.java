/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectVipRelegationDialogFragment, which Hilt_VipRelegationDialogFragment.inject calls once per
 * fragment to fill its injected members.
 */
package com.welvidor.natives.ivp.mainpage.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VipRelegationDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VipRelegationDialogFragment_GeneratedInjector {
  void injectVipRelegationDialogFragment(VipRelegationDialogFragment vipRelegationDialogFragment);
}
