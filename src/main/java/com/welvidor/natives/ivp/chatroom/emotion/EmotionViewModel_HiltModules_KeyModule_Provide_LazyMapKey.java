/*
 * Same class name and typed field as the BindsModule key, here for KeyModule.provide. Both map
 * entries therefore name the same view model class.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EmotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel";

  @KeepFieldType
  public static EmotionViewModel viewModelType;
}
