package com.welvidor.natives.ivp.mainpage.found;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point on the fragment component that injects FoundFragment (it has no injected fields). */
@OriginatingElement(topLevelClass = FoundFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FoundFragment_GeneratedInjector {
  void injectFoundFragment(FoundFragment foundFragment);
}
