/*
 * Entry point installed in the fragment component; Hilt_AIPhotoFragment.inject casts its component
 * to this type to fill AIPhotoFragment's injected members.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = AIPhotoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AIPhotoFragment_GeneratedInjector {
   void injectFragment(AIPhotoFragment fragment);
}
