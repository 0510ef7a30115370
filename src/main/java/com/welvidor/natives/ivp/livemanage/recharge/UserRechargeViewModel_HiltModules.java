/*
 * Registers UserRechargeViewModel with Hilt's view model lookup in two halves keyed by the same
 * class. KeyModule, installed in the activity-retained component, puts the class into the key set.
 * BindsModule, installed in the view model component, maps that class to the instance Dagger
 * builds, so the two halves must keep identical keys.
 */
package com.welvidor.natives.ivp.livemanage.recharge;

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

/**
 * A Hilt wrapper for {@link com.welvidor.natives.ivp.livemanage.recharge.UserRechargeViewModel}.
 */
@OriginatingElement(
    topLevelClass = UserRechargeViewModel.class
)
public final class UserRechargeViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The true value only marks membership, because the key set is built from the class key and
     * the value is constant.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UserRechargeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(UserRechargeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(UserRechargeViewModel vm);
  }
}
