/*
 * Names the RichLevelViewModel class as a string for its binds-map key, with a typed field that
 * keeps that type referenced.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RichLevelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
public static String className = "com.welvidor.natives.ivp.mainpage.mine.RichLevelViewModel";

@KeepFieldType
public static RichLevelViewModel viewModel;

}
