/*
 * Holds the view-model class name as a string for the lazily resolved map key, with a typed field
 * that keeps the class from being stripped.
 */
package com.welvidor.natives.ivp.chatroom.seal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SealViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static SealViewModel viewModelRef;

  public static String com_welvidor_natives_ivp_chatroom_seal_SealViewModel = "com.welvidor.natives.ivp.chatroom.seal.SealViewModel";
}
