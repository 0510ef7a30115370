/*
 * Registers BadgeViewModel with Hilt through two modules. BindsModule, in the ViewModelComponent,
 * puts the instance into the view model map under its class key. KeyModule, in the
 * ActivityRetainedComponent, adds the same class key to the key set, which marks the class as a
 * Hilt view model that the default factory may create.
 */
package com.welvidor.natives.ivp.user.badge;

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
    topLevelClass = BadgeViewModel.class
)
public final class BadgeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BadgeViewModel.class)
    public abstract ViewModel bindViewModel(BadgeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BadgeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
