/*
 * Declares the Hilt entry point in the activity component; its single inject method lets that
 * component fill an AccountManagerActivity's fields.
 */
package com.welvidor.natives.ivp.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AccountManagerActivity.class
)
@GeneratedEntryPoint
public interface AccountManagerActivity_GeneratedInjector {
  void inject(AccountManagerActivity accountManagerActivity);
}
