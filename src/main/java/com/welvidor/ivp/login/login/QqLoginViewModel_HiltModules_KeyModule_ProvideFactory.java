/*
 * Dagger factory for QqLoginViewModel's Boolean key-set entry. Both get and provide delegate to
 * the KeyModule's provide method, and create hands back one shared instance because the factory
 * holds no state.
 */
package com.welvidor.ivp.login.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QqLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QqLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QqLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single instance only when create first touches it, relying on JVM
   * class initialization.
   */
  public static final class InstanceHolder {
    public static final QqLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QqLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
