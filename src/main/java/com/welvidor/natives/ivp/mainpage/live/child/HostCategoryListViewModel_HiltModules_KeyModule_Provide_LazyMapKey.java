/*
 * Holds the class name that KeyModule's lazy class key refers to. The typed viewModelHolder field,
 * marked KeepFieldType, ties that string to the real class.
 */
package com.welvidor.natives.ivp.mainpage.live.child;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HostCategoryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className =
      "com.welvidor.natives.ivp.mainpage.live.child.HostCategoryListViewModel";

  @KeepFieldType
  public static HostCategoryListViewModel viewModelHolder;
}
