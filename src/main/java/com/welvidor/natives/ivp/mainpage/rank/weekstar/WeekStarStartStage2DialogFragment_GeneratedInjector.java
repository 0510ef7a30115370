/*
 * Declares the entry point, installed in FragmentComponent, through which
 * Hilt_WeekStarStartStage2DialogFragment injects the fields of a WeekStarStartStage2DialogFragment
 * instance after casting its component.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeekStarStartStage2DialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WeekStarStartStage2DialogFragment_GeneratedInjector {
  void injectWeekStarStartStage2DialogFragment(
      WeekStarStartStage2DialogFragment weekStarStartStage2DialogFragment);
}
