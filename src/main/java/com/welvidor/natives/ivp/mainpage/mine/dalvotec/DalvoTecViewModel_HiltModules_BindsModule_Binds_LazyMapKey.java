package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * @see DalvoTecViewModel
 */
@DaggerGenerated
@IdentifierNameString
public final class DalvoTecViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static DalvoTecViewModel viewModelType;

  /**
   * The key is kept as a name string and resolved lazily. It must equal DalvoTecViewModel's full
   * name.
   */
  public static String viewModelClassName = "com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel";
}
