/*
 * Declares the Hilt entry point, installed in the activity component, whose inject method fills
 * the injected fields of a PhoneLoginActivity instance.
 */
package com.welvidor.ivp.login.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhoneLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhoneLoginActivity_GeneratedInjector {
  void inject(PhoneLoginActivity phoneLoginActivity);
}
