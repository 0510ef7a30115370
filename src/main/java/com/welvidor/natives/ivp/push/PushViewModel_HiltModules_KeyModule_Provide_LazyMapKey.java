/*
 * Holds PushViewModel's fully qualified class name as the key-set string key; the typed field
 * keeps that class referenced.
 */
package com.welvidor.natives.ivp.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PushViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PushViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvidor.natives.ivp.push.PushViewModel";
}
