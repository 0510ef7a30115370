/*
 * Factory for KeyModule's key-set entry: get() and provide() both return the constant true from
 * GreetingSettingViewModel_HiltModules.KeyModule.provide(), and create() hands out one shared
 * instance held in InstanceHolder, which the JVM initializes on first access to that nested class.
 */
package com.welvidor.rongim.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GreetingSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GreetingSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GreetingSettingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GreetingSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GreetingSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
