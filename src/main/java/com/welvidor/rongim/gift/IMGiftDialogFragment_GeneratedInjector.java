/*
 * Fragment-component entry point with one inject method; Hilt_IMGiftDialogFragment casts its
 * component to this type and calls it once per fragment instance.
 */
package com.welvidor.rongim.gift;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IMGiftDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IMGiftDialogFragment_GeneratedInjector {
  void inject(IMGiftDialogFragment iMGiftDialogFragment);
}
