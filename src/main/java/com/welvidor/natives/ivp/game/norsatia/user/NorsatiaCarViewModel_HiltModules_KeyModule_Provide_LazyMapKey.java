/*
 * Gives the KeyModule map entry its string key, the qualified name of NorsatiaCarViewModel.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NorsatiaCarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarViewModel";

  /**
   * Only the field's type matters, because it keeps the class name intact under shrinking.
   */
  @KeepFieldType
  public static NorsatiaCarViewModel viewModel;
}
