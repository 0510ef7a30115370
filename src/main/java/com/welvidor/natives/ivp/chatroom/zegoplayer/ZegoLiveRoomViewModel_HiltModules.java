/*
 * Registers ZegoLiveRoomViewModel with Hilt's view-model support in two parts. BindsModule puts
 * the view model into the class-keyed ViewModel map of the ViewModelComponent. KeyModule adds its
 * class to the key set held in the ActivityRetainedComponent, which Hilt reads to learn that the
 * class can be injected.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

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
    topLevelClass = ZegoLiveRoomViewModel.class
)
public final class ZegoLiveRoomViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(ZegoLiveRoomViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ZegoLiveRoomViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(ZegoLiveRoomViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the class map key carries the meaning.
      return true;
    }
  }
}
