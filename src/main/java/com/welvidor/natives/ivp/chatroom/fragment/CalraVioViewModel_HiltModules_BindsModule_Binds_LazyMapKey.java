/*
 * Holds CalraVioViewModel's name as a string for the BindsModule map key, and the annotations let
 * a code shrinker rename the string along with the class.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalraVioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.chatroom.fragment.CalraVioViewModel";

  @KeepFieldType
  public static CalraVioViewModel viewModelType;
}
