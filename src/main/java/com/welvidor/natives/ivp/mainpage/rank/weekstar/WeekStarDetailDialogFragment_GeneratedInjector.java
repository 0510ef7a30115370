/*
 * Declares the FragmentComponent entry point used by
 * Hilt_WeekStarDetailDialogFragment.injectFragment: the component is cast to this interface and
 * the dialog's fields are injected through it.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeekStarDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WeekStarDetailDialogFragment_GeneratedInjector {
  void injectWeekStarDetailDialogFragment(WeekStarDetailDialogFragment weekStarDetailDialogFragment);
}
