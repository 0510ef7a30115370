/*
 * Holds the class name string and a field typed as RoomViewModel that back the lazy class key of
 * BindsModule. This lets the key be a class name rather than a loaded class.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The class-level annotation marks this string as a class name. Tools that rename classes can
   * then keep it in step with RoomViewModel.
   */
  public static String viewModelClassName = "com.welvidor.natives.ivp.chatroom.viewmodel.RoomViewModel";

  @KeepFieldType
  public static RoomViewModel viewModel;
}
