/*
 * Dagger modules that register ConchExchangeViewModel with Hilt's view model support. BindsModule
 * places the instance in the view model component's map, keyed lazily by the class. KeyModule adds
 * the same class key, with the value true, to the key set in the activity-retained component,
 * which lets the view model be created through Hilt.
 */
package com.welvidor.natives.ivp.common.pay;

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
    topLevelClass = ConchExchangeViewModel.class
)
public final class ConchExchangeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ConchExchangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConchExchangeViewModel conchExchangeViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ConchExchangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
