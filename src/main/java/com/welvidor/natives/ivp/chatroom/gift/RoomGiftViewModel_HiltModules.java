/*
 * Registers RoomGiftViewModel with Hilt's view model lookup in two halves. KeyModule, installed in
 * the activity-retained component, adds the class to the key set of view models Hilt may create.
 * BindsModule, installed in the view model component, maps the same class key to the injected
 * instance.
 */
package com.welvidor.natives.ivp.chatroom.gift;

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
        topLevelClass = RoomGiftViewModel.class
)
public final class RoomGiftViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RoomGiftViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no data; the map key is what marks the view model as available.
      return true;
    }
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RoomGiftViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoomGiftViewModel viewModel);
  }
}
