/*
 * Declares the entry point, installed in the fragment component, whose one method injects the
 * fields of a GalleryFragment; Hilt_GalleryFragment casts its component to this interface and
 * calls it.
 */
package com.welvidor.natives.ivp.profile.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
