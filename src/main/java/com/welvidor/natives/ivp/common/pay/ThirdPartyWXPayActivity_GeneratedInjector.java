/*
 * Entry point installed in ActivityComponent; Hilt's component implements injectActivity to fill
 * the injected members of a ThirdPartyWXPayActivity instance.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThirdPartyWXPayActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ThirdPartyWXPayActivity_GeneratedInjector {
  void injectActivity(ThirdPartyWXPayActivity activity);
}
