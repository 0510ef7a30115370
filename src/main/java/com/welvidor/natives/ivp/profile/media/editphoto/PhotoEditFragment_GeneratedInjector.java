/*
 * Entry point installed in the fragment component; Hilt_PhotoEditFragment.inject casts its
 * component to this type and calls injectFragment with the fragment itself.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = PhotoEditFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PhotoEditFragment_GeneratedInjector {
   void injectFragment(PhotoEditFragment fragment);
}
