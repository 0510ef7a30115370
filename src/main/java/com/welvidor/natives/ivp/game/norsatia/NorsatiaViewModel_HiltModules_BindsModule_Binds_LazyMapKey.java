/*
 * Holds the fully qualified name of NorsatiaViewModel as the lazy class key, plus a typed field
 * that keeps the class referenced so that the name stays resolvable.
 */
package com.welvidor.natives.ivp.game.norsatia;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NorsatiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String NORSATIA_VIEW_MODEL_CLASS_NAME = "com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel";

  @KeepFieldType
  public static com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel NorsatiaViewModel;
}
