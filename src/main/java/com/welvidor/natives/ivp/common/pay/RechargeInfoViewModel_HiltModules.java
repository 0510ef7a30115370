/*
 * Registers RechargeInfoViewModel with Hilt's view-model support through two modules: one binds
 * the instance into a class-keyed map, and the other records the class in a key set.
 */
package com.welvidor.natives.ivp.common.pay;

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
    topLevelClass = RechargeInfoViewModel.class
)
public final class RechargeInfoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Places the view model into ViewModelComponent's multibound map under its class key, which is
     * where Hilt's factory looks it up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RechargeInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RechargeInfoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Marks the class as a Hilt view model in the key set held at activity-retained scope; the
     * value true only records membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RechargeInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
