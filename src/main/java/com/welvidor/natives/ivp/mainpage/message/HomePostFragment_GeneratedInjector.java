/*
 * Entry point installed in the fragment component; Hilt_HomePostFragment casts its component to
 * this type and calls inject to fill HomePostFragment's fields.
 */
package com.welvidor.natives.ivp.mainpage.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomePostFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomePostFragment_GeneratedInjector {
  void inject(HomePostFragment homePostFragment);
}
