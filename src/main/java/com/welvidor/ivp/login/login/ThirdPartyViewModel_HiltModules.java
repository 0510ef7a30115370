/*
 * Declares the two Hilt modules that register ThirdPartyViewModel in Hilt's view-model map, keyed
 * lazily by its class. KeyModule, installed in the activity-retained component, adds the class to
 * the key set with a constant true. BindsModule, installed in the view-model component, maps the
 * same key to the injected ThirdPartyViewModel as a ViewModel.
 */
package com.welvidor.ivp.login.login;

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
    topLevelClass = ThirdPartyViewModel.class
)
public final class ThirdPartyViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ThirdPartyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ThirdPartyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThirdPartyViewModel vm);
  }
}
