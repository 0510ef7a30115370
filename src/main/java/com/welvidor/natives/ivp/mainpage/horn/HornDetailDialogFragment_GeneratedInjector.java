/*
 * Entry point installed in FragmentComponent. Hilt_HornDetailDialogFragment casts its component to
 * this type and calls the method once to inject the dialog.
 */
package com.welvidor.natives.ivp.mainpage.horn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HornDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HornDetailDialogFragment_GeneratedInjector {
  void injectHornDetailDialogFragment(HornDetailDialogFragment hornDetailDialogFragment);
}
