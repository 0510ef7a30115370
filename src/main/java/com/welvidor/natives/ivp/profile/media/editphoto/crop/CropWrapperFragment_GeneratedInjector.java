/*
 * Declares the entry point through which the fragment-level component injects a
 * CropWrapperFragment; Hilt_CropWrapperFragment.inject casts its component to this and calls
 * injectFragment.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.crop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CropWrapperFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CropWrapperFragment_GeneratedInjector {
  void injectFragment(CropWrapperFragment fragment);
}
