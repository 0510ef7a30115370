/*
 * Ties the string key of the BindsModule map entry to SkillUpgradeViewModel: className holds its
 * full name, and the typed field keeps the class referenced.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SkillUpgradeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static SkillUpgradeViewModel keepFieldType;

  public static String className = "com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeViewModel";
}
