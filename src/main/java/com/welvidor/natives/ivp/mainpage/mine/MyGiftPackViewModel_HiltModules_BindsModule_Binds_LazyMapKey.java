/*
 * Keeps MyGiftPackViewModel's fully qualified name as a string beside a field of that type. The
 * binds entry's lazy class key refers to the class by this name.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyGiftPackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static MyGiftPackViewModel viewModelKeep;

  public static String viewModelName = "com.welvidor.natives.ivp.mainpage.mine.MyGiftPackViewModel";
}
