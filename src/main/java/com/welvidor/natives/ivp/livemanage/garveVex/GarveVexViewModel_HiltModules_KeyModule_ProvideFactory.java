/*
 * Presents the key module's marker binding as a Dagger Factory<Boolean>. A single shared instance
 * is returned by create(). get() and provide() both route to KeyModule.provide(), so every call
 * yields true.
 */
package com.welvidor.natives.ivp.livemanage.garveVex;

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
public final class GarveVexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive from provide() into the Boolean that Factory requires.
    return provide();
  }

  public static GarveVexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GarveVexViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GarveVexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GarveVexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
