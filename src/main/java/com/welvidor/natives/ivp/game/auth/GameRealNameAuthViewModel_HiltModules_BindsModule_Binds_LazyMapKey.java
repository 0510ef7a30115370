/*
 * Supplies the lazy class key used by BindsModule.binds as a class name string, with the key's
 * class also named as the type of an annotated field; the string must stay equal to
 * GameRealNameAuthViewModel's fully qualified name.
 */
package com.welvidor.natives.ivp.game.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameRealNameAuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.game.auth.GameRealNameAuthViewModel";

  @KeepFieldType
  public static GameRealNameAuthViewModel viewModelType;
}
