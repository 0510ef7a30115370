/*
 * Declares the injection entry point for FirstChargeDialogFragment in the fragment component; the
 * fragment's base class casts its component to this interface to inject its fields once on attach.
 */
package com.welvidor.natives.ivp.common.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FirstChargeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FirstChargeDialogFragment_GeneratedInjector {
  void injectFirstChargeDialogFragment(FirstChargeDialogFragment firstChargeDialogFragment);
}
