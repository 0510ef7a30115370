/*
 * Registers LootViewModel with Hilt's view-model lookup in two parts. KeyModule adds its class key
 * to the key set in the activity-retained component. BindsModule maps that same key to the
 * injected LootViewModel in the view-model component. Both use LazyClassKey, so the key is held as
 * a class name rather than a loaded class.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LootViewModel.class
)
public final class LootViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LootViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(
        LootViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(LootViewModel vm);
  }
}
