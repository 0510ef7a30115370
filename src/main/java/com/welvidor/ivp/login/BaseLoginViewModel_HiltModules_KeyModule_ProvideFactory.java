/*
 * Supplies the constant true for the BaseLoginViewModel entry in the view-model key set by
 * delegating to KeyModule.provide().
 */
package com.welvidor.ivp.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held in InstanceHolder. The JVM creates it the first time the
    // holder class is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return BaseLoginViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
