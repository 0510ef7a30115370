/*
 * Supplies the string key for the KeyModule key-set entry; it must equal MessageBorderViewModel's
 * fully qualified name, as the BindsModule key does.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MessageBorderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static MessageBorderViewModel viewModelType;

  public static String viewModelClassName = "com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderViewModel";
}
