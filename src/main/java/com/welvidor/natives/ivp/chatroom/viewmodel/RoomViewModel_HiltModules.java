/*
 * Registers RoomViewModel with Hilt's view model support through two Dagger modules. BindsModule,
 * installed in ViewModelComponent, adds the RoomViewModel binding to the ViewModel map under its
 * class key. KeyModule, installed in ActivityRetainedComponent, puts that same key, with the value
 * true, into the key set that marks RoomViewModel as a Hilt view model.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel;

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
    topLevelClass = RoomViewModel.class
)
public final class RoomViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RoomViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(RoomViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RoomViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
