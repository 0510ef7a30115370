/*
 * Supplies the key-set Boolean for the KeyModule binding through one shared factory that holds no
 * state. Each get delegates to KeyModule.provide, which returns true.
 */
package com.welvidor.natives.ivp.post.publish;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PostVisibilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostVisibilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; the holder class is not initialized until create
    // first touches it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostVisibilityViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final PostVisibilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostVisibilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
