/*
 * Declares the Hilt entry point in the activity component through which an AccountLoginActivity
 * instance has its members injected.
 */
package com.welvidor.ivp.login.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountLoginActivity_GeneratedInjector {
  void injectAccountLoginActivity(AccountLoginActivity accountLoginActivity);
}
