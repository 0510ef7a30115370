/*
 * Registers FansViewModel for Hilt's view model lookup in two halves. KeyModule puts its class key
 * into a key set, and BindsModule maps that key to the injected instance.
 */
package com.welvidor.natives.ivp.chatroom.rank;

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
    topLevelClass = FansViewModel.class
)
public final class FansViewModel_HiltModules {
  /**
   * Installed in the activity-retained component. The returned true only records that the key
   * belongs to the set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FansViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the injected FansViewModel, seen as a plain ViewModel, under its class key in the view
   * model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FansViewModel.class)
    public abstract ViewModel binds(FansViewModel vm);
  }
}
