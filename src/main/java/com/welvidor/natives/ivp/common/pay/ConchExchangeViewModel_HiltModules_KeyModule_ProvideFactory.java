/*
 * Dagger factory for the view model key-set entry; get and provide both delegate to
 * KeyModule.provide, which always returns true. create hands out one shared factory, built by the
 * holder class on its first access.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConchExchangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConchExchangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConchExchangeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ConchExchangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConchExchangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
