/*
 * Registers GameRealNameAuthViewModel with Hilt's view model lookup through two modules. KeyModule
 * adds the class to a key set held at activity-retained scope, and BindsModule maps the same class
 * key to the instance inside the view model component.
 */
package com.welvidor.natives.ivp.game.auth;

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
    topLevelClass = GameRealNameAuthViewModel.class
)
public final class GameRealNameAuthViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GameRealNameAuthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the view model under its class key so a ViewModel factory can find it by that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GameRealNameAuthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameRealNameAuthViewModel viewModel);
  }
}
