/*
 * Supplies KeyModule's lazy map key as the ViewModel's fully qualified class name; viewModelRef's
 * declared type keeps a reference to the class.
 */
package com.welvidor.rongim.conversationlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConversationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvidor.rongim.conversationlist.ConversationListViewModel";

  @KeepFieldType
  public static ConversationListViewModel viewModelRef;
}
