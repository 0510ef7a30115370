/*
 * Registers RechargeViewModel with Hilt's view-model lookup through two modules that share the
 * same class key. BindsModule, installed in ViewModelComponent, binds the view model into the
 * HiltViewModelMap map. KeyModule, installed in ActivityRetainedComponent, adds an entry with
 * value true under that key to the HiltViewModelMap.KeySet map.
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
    topLevelClass = RechargeViewModel.class
)
public final class RechargeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RechargeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(RechargeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RechargeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
