/*
 * Registers FirstChargeViewModel with Hilt's view-model support in two halves. KeyModule, in the
 * activity-retained component, adds the class to the key set that marks this view model as
 * injectable. BindsModule, in the view-model component, maps the same class key to the instance
 * binding built by FirstChargeViewModel_Factory.
 */
package com.welvidor.natives.ivp.common.fragment;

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
    topLevelClass = FirstChargeViewModel.class
)
public final class FirstChargeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @LazyClassKey(FirstChargeViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provideKeySetEntry() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FirstChargeViewModel.class)
    public abstract ViewModel binds(FirstChargeViewModel vm);
  }
}
