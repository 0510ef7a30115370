/*
 * Registers ConversationViewModel with Hilt's ViewModel support in two parts. BindsModule puts the
 * ViewModel into the ViewModelComponent map, keyed by its class. KeyModule adds the same class key
 * to the key set in ActivityRetainedComponent, which marks the class as a Hilt-injected ViewModel.
 */
package com.welvidor.rongim.conversation;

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
    topLevelClass = ConversationViewModel.class
)
public final class ConversationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ConversationViewModel.class)
    public abstract ViewModel bind(ConversationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ConversationViewModel.class)
    public static boolean provide() {
      // The Boolean itself carries no meaning; only the presence of the class key in the key set
      // matters.
      return true;
    }
  }
}
