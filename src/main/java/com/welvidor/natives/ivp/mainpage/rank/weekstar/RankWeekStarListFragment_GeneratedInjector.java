/*
 * Declares the entry point, installed in FragmentComponent, that Hilt_RankWeekStarListFragment
 * casts its component to when it injects a RankWeekStarListFragment's fields.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RankWeekStarListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RankWeekStarListFragment_GeneratedInjector {
  void injectRankWeekStarListFragment(RankWeekStarListFragment rankWeekStarListFragment);
}
