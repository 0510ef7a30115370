/*
 * Names EmotionViewModel as a string for the lazy class key on BindsModule.binds. The annotated
 * field refers to the same type so the name and the class stay tied together.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EmotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel";

  @KeepFieldType
  public static EmotionViewModel viewModelType;
}
