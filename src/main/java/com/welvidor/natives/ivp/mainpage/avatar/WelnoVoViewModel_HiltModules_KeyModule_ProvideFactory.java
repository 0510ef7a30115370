/*
 * Dagger factory for KeyModule's key-set entry. create returns the single instance from
 * InstanceHolder. get boxes provide(), which forwards to
 * WelnoVoViewModel_HiltModules.KeyModule.provide and so always yields true.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WelnoVoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the boolean into the Boolean that Factory requires.
    return provide();
  }

  public static WelnoVoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelnoVoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final WelnoVoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelnoVoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
