package com.welvidor.natives.ivp.mainpage.vip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects CyteTroDialogFragment's fields from the fragment component. It
 * is reached through the cast in inject().
 */
@OriginatingElement(
    topLevelClass = CyteTroDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CyteTroDialogFragment_GeneratedInjector {
  void injectCyteTroDialogFragment(CyteTroDialogFragment cyteTroDialogFragment);
}
