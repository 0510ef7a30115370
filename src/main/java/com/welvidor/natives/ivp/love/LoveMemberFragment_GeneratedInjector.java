package com.welvidor.natives.ivp.love;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for field injection into LoveMemberFragment, with fragment-scoped bindings
 * available.
 */
@OriginatingElement(
    topLevelClass = LoveMemberFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoveMemberFragment_GeneratedInjector {
  void inject(LoveMemberFragment loveMemberFragment);
}
