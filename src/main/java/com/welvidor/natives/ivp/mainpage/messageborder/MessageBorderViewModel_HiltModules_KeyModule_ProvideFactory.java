/*
 * Serves the KeyModule key-set entry: get() and provide() both return KeyModule.provide(), which
 * is true, and create() hands out one shared instance.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MessageBorderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageBorderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageBorderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This uses the holder-class idiom: INSTANCE is built when create() first touches this class,
   * and class initialization makes that creation thread-safe.
   */
  public static final class InstanceHolder {
    public static final MessageBorderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageBorderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
