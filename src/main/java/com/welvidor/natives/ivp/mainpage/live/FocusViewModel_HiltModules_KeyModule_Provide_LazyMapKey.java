/*
 * Holds FocusViewModel's fully qualified name, which KeyModule's LazyClassKey uses as its key,
 * plus a field typed as that class.
 */
package com.welvidor.natives.ivp.mainpage.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FocusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.mainpage.live.FocusViewModel";

  @KeepFieldType
  public static FocusViewModel viewModelRef;
}
