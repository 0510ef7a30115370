/*
 * Declares the entry point the fragment component uses to inject a LiveSelectFragment.
 * Hilt_LiveSelectFragment.inject() casts its component to this interface and calls inject at most
 * once per fragment instance.
 */
package com.welvidor.natives.ivp.mainpage.live.child;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveSelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveSelectFragment_GeneratedInjector {
  void inject(LiveSelectFragment liveSelectFragment);
}
