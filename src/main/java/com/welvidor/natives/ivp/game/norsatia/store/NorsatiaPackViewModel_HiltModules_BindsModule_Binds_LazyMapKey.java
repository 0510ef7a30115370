package com.welvidor.natives.ivp.game.norsatia.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NorsatiaPackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key as a string. It must equal NorsatiaPackViewModel's qualified name if the class moves.
   */
  public static String viewModelClassName = "com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackViewModel";

  @KeepFieldType
  public static NorsatiaPackViewModel keepViewModelType;
}
