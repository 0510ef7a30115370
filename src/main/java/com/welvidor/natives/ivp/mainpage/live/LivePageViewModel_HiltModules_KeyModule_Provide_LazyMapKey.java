/*
 * Holds LivePageViewModel's fully qualified name, which KeyModule's LazyClassKey uses as its key,
 * and a field declared with that class type.
 */
package com.welvidor.natives.ivp.mainpage.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LivePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.mainpage.live.LivePageViewModel";

  @KeepFieldType
  public static LivePageViewModel viewModelRef;
}
