/*
 * Names the MyGiftPackViewModel class as a string for its lazy map key, with a typed field that
 * keeps that type referenced.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyGiftPackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
public static String className = "com.welvidor.natives.ivp.mainpage.mine.MyGiftPackViewModel";

@KeepFieldType
public static MyGiftPackViewModel viewModel;

}
