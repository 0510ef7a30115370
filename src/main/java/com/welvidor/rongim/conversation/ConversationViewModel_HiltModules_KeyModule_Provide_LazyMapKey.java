/*
 * Supplies KeyModule's lazy map key as the ViewModel's fully qualified class name; viewModelRef's
 * declared type keeps a reference to the class.
 */
package com.welvidor.rongim.conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.rongim.conversation.ConversationViewModel";

  @KeepFieldType
  public static ConversationViewModel viewModelRef;
}
