/*
 * Entry point installed in the activity component whose inject method fills the dependencies of a
 * WXEntryActivity.
 */
package com.welvidor.natives.ivp.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WXEntryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WXEntryActivity_GeneratedInjector {
  void inject(WXEntryActivity wXEntryActivity);
}
