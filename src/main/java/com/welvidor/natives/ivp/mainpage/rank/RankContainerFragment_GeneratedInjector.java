/*
 * Declares the entry point that the fragment component exposes, which lets injectMembers cast that
 * component to this interface and inject RankContainerFragment.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RankContainerFragment.class)
@GeneratedEntryPoint
public interface RankContainerFragment_GeneratedInjector {
  void injectRankContainerFragment(RankContainerFragment rankContainerFragment);
}
