/*
 * get() and provideInstance() both end in KeyModule.provide(), so every call returns true, and
 * create() hands out the one shared instance.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produces the key-set entry for CalraVioViewModel. The factory holds no state, so one shared
 * instance serves all callers.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CalraVioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing true gives the cached Boolean.TRUE, so no object is allocated.
    return provideInstance();
  }

  public static CalraVioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideInstance() {
    return CalraVioViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first create(), so INSTANCE is built once and no explicit lock
   * is needed.
   */
  public static final class InstanceHolder {
    public static final CalraVioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalraVioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
