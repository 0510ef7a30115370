/*
 * Declares the entry point that the fragment component uses to inject a LoveRenewDialogFragment;
 * inject fills that fragment's injectable members.
 */
package com.welvidor.natives.ivp.love;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveRenewDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoveRenewDialogFragment_GeneratedInjector {
  void inject(LoveRenewDialogFragment loveRenewDialogFragment);
}
