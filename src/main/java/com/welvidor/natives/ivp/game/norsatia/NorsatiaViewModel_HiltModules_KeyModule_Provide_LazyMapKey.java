/*
 * Dagger-generated key holder that pairs the view model's fully qualified class name, as a string,
 * with a static field of that type marked to be kept.
 */
package com.welvidor.natives.ivp.game.norsatia;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NorsatiaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static String viewModelClassName = "com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel";
   @KeepFieldType
   public static NorsatiaViewModel viewModel;
}
