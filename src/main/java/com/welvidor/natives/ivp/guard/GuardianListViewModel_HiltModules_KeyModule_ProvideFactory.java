/*
 * Supplies the Boolean key-set entry for GuardianListViewModel as a Dagger factory. get delegates
 * to provide, which calls KeyModule.provide. create always hands back the one shared instance from
 * InstanceHolder, since the factory has no fields.
 */
package com.welvidor.natives.ivp.guard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GuardianListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuardianListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuardianListViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder builds INSTANCE on the first use of create, and class initialization
  // guarantees it is built once.
  public static final class InstanceHolder {
    public static final GuardianListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuardianListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
