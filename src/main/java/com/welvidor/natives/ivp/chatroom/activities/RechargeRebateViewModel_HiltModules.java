/*
 * Registers RechargeRebateViewModel with Hilt in two components. BindsModule puts the instance
 * into the ViewModelComponent's view-model map, keyed by class. KeyModule adds the same class key
 * to a key set in the ActivityRetainedComponent. The Hilt view-model factory checks that key set
 * to decide whether it builds a requested class, then takes the instance from the map.
 */
package com.welvidor.natives.ivp.chatroom.activities;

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
    topLevelClass = RechargeRebateViewModel.class
)
public final class RechargeRebateViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RechargeRebateViewModel.class)
    public abstract ViewModel binds(RechargeRebateViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RechargeRebateViewModel.class)
    public static boolean provide() {
      // Only the key counts in the key set; the value true carries no further meaning.
      return true;
    }
  }
}
