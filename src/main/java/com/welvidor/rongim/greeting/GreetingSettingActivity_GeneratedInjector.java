/*
 * Activity-component entry point whose single method, injectGreetingSettingActivity, fills the
 * injected members of a GreetingSettingActivity instance.
 */
package com.welvidor.rongim.greeting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GreetingSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GreetingSettingActivity_GeneratedInjector {
  void injectGreetingSettingActivity(GreetingSettingActivity greetingSettingActivity);
}
