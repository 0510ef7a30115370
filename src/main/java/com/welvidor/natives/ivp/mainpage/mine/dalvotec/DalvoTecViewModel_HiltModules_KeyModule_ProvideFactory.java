/*
 * Supplies the Boolean for DalvoTecViewModel's entry in the view-model key set. get and provide
 * both delegate to KeyModule.provide, which always returns true.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DalvoTecViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DalvoTecViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DalvoTecViewModel_HiltModules.KeyModule.provide();
  }

  // The holder keeps one shared factory, which create returns on every call. The JVM initializes
  // the holder class only when INSTANCE is first read.
  public static final class InstanceHolder {
    public static final DalvoTecViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DalvoTecViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
