/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * LoveRankingActivity receives its injected members by calling inject.
 */
package com.welvidor.natives.ivp.love;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveRankingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoveRankingActivity_GeneratedInjector {
  void inject(LoveRankingActivity loveRankingActivity);
}
