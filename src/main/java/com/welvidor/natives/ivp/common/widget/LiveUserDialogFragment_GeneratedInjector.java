/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * LiveUserDialogFragment receives its injected fields before they are read.
 */
package com.welvidor.natives.ivp.common.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveUserDialogFragment.class
)
public interface LiveUserDialogFragment_GeneratedInjector {
  void injectLiveUserDialogFragment(LiveUserDialogFragment liveUserDialogFragment);
}
