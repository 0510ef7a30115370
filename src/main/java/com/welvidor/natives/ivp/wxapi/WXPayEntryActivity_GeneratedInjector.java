/*
 * Entry point installed in the activity component; its inject method lets a WXPayEntryActivity
 * receive its field dependencies.
 */
package com.welvidor.natives.ivp.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WXPayEntryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WXPayEntryActivity_GeneratedInjector {
  void inject(WXPayEntryActivity wXPayEntryActivity);
}
