/*
 * Entry point in the fragment component; Hilt_IvpLiveFragment casts its component to this type to
 * inject IvpLiveFragment.
 */
package com.welvidor.natives.ivp.mainpage.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpLiveFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IvpLiveFragment_GeneratedInjector {
  /**
   * Invoked at most once per fragment instance, from Hilt_IvpLiveFragment.injectOnce.
   */
  void inject(IvpLiveFragment ivpLiveFragment);
}
