/*
 * Factory for KeyModule's key-set Boolean for LivePageViewModel. It delegates to
 * KeyModule.provide, and create returns one shared stateless instance.
 */
package com.welvidor.natives.ivp.mainpage.live;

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
public final class LivePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide to fit Factory<Boolean>.
    return provide();
  }

  public static LivePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the single instance is built lazily.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LivePageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final LivePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
