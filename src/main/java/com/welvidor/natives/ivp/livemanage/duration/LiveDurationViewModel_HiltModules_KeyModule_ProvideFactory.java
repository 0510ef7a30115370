/*
 * Wraps the key module's marker binding in a Dagger Factory<Boolean>. One shared instance is
 * reached through create(). Both get() and provide() end in KeyModule.provide(), so every call
 * returns true.
 */
package com.welvidor.natives.ivp.livemanage.duration;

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
public final class LiveDurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing the primitive from provide() gives the Boolean type that the Factory interface
    // declares.
    return provide();
  }

  public static LiveDurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveDurationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final LiveDurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveDurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
