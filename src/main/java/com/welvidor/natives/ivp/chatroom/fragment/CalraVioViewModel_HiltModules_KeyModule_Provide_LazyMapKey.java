/*
 * Carries CalraVioViewModel's class name as a string for the KeyModule key-set entry, and the
 * field type keeps that class reachable for shrinkers.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalraVioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.fragment.CalraVioViewModel";

  @KeepFieldType
  public static CalraVioViewModel viewModelType;
}
