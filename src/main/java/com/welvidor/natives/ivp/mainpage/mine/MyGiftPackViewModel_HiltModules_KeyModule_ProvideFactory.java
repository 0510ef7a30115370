/*
 * Provides the key-set marker for MyGiftPackViewModel through Dagger's Factory interface. get
 * boxes the result of provideKeySet, which calls KeyModule.provide and therefore always returns
 * true. create hands back a single shared instance held in a nested class.
 */
package com.welvidor.natives.ivp.mainpage.mine;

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
public final class MyGiftPackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static MyGiftPackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance rather than a new one, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return MyGiftPackViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first accessed, which happens on the first create call, so no
     * lock is needed.
     */
    public static final MyGiftPackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyGiftPackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
