/*
 * Registers GuardPayViewModel for Hilt's view model factory. BindsModule, in the view-model
 * component, maps the class key to the injected instance as a ViewModel. KeyModule, in the
 * activity-retained component, puts the same key into the key set.
 */
package com.welvidor.natives.ivp.guard;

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
    topLevelClass = GuardPayViewModel.class
)
public final class GuardPayViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Uses Binds rather than Provides, so the view model's injectable constructor supplies the
     * instance that is stored under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GuardPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuardPayViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GuardPayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used. The value is always true.
      return true;
    }
  }
}
