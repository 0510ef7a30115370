/*
 * Supplies the Boolean for KeyModule's key-set entry by delegating to KeyModule.provide(), which
 * returns true. The factory has no state, so create() returns one shared instance held in
 * InstanceHolder.
 */
package com.welvidor.natives.ivp.mainpage.live.child;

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
public final class HostCategoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static HostCategoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HostCategoryListViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is created when this nested class is first used.
  public static final class InstanceHolder {
    public static final HostCategoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HostCategoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
