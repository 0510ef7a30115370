/*
 * Supplies the Boolean key-set entry for HomePostViewModel by delegating to KeyModule.provide,
 * with one shared instance since it holds no state.
 */
package com.welvidor.natives.ivp.mainpage.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomePostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomePostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single instance on first access to INSTANCE.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomePostViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final HomePostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomePostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
