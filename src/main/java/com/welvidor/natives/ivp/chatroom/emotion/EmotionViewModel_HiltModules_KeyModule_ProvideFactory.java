/*
 * Supplies KeyModule's key-set entry: get and provide both return KeyModule.provide(), which is
 * always true. The factory holds no state, so create returns one shared instance from
 * InstanceHolder. Java builds that instance only when the holder class is first used.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EmotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmotionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final EmotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
