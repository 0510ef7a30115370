/*
 * Keeps the class-name string for the KeyModule lazy map key, together with a field of the
 * ViewModel type.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class containing {@link dagger.MapKey} elements for {@link
 * com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2ViewModel}.
 */
@IdentifierNameString
@DaggerGenerated
public final class WeekStarStartStage2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2ViewModel";

  @KeepFieldType
  public static WeekStarStartStage2ViewModel viewModelTypeHolder;
}
