package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * @see DalvoTecViewModel
 */
@DaggerGenerated
@IdentifierNameString
public final class DalvoTecViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static DalvoTecViewModel viewModelType;

  /**
   * Same name string as the binds key. Both must equal DalvoTecViewModel's full class name.
   */
  public static String viewModelClassName = "com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel";
}
