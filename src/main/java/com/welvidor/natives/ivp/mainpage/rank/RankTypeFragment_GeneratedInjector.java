/*
 * Entry point installed in the fragment component, so Hilt_RankTypeFragment can cast its component
 * to this type and inject RankTypeFragment.
 */
package com.welvidor.natives.ivp.mainpage.rank;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RankTypeFragment.class)
@GeneratedEntryPoint
public interface RankTypeFragment_GeneratedInjector {
  void injectRankTypeFragment(RankTypeFragment rankTypeFragment);
}
