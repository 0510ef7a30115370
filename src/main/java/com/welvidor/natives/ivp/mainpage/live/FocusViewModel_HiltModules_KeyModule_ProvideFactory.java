/*
 * Factory for the Boolean that KeyModule adds to the key set for FocusViewModel. It delegates to
 * KeyModule.provide, and create returns one shared instance.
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
public final class FocusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static FocusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FocusViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final FocusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FocusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
