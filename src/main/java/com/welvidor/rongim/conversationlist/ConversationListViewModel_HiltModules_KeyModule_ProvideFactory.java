/*
 * Supplies the Boolean for KeyModule's key-set entry by delegating to KeyModule.provide(), which
 * always returns true.
 */
package com.welvidor.rongim.conversationlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every caller shares one instance; the nested holder delays
    // creating it until create() first runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ConversationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
