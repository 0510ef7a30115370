/*
 * Keeps the spot view-model class name as a string for the lazy map key, with a typed field that
 * stops that class from being stripped.
 */
package com.welvidor.natives.ivp.chatroom.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SpotViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static SpotViewModel viewModelRef;

  public static String com_welvidor_natives_ivp_chatroom_spot_SpotViewModel = "com.welvidor.natives.ivp.chatroom.spot.SpotViewModel";
}
