/*
 * Holds HomePostViewModel's class name as text for KeyModule's lazy class key, and the annotated
 * typed field keeps that type so the name stays resolvable.
 */
package com.welvidor.natives.ivp.mainpage.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomePostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.mainpage.message.HomePostViewModel";

  @KeepFieldType
  public static HomePostViewModel className2;
}
