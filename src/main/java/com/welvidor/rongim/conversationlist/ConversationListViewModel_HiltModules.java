/*
 * Registers ConversationListViewModel with Hilt's ViewModel support. BindsModule puts the
 * ViewModel into the ViewModelComponent map, keyed by its class. KeyModule adds the same class key
 * to the key set in ActivityRetainedComponent, which marks the class as Hilt-injected.
 */
package com.welvidor.rongim.conversationlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ConversationListViewModel.class
)
public final class ConversationListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ConversationListViewModel.class)
    public abstract ViewModel bind(ConversationListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ConversationListViewModel.class)
    public static boolean provide() {
      // The Boolean carries no meaning; only the presence of the class key in the key set matters.
      return true;
    }
  }
}
