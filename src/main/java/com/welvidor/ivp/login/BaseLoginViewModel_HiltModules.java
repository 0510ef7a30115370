/*
 * Registers BaseLoginViewModel with Hilt's view-model lookup in two parts. BindsModule maps the
 * class to the instance in the view-model component. KeyModule adds the class to the key set in
 * the activity-retained component.
 */
package com.welvidor.ivp.login;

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
    topLevelClass = BaseLoginViewModel.class
)
public final class BaseLoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes BaseLoginViewModel as a ViewModel keyed by its class. This key must match the key
     * used by KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BaseLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseLoginViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BaseLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true; only the key's presence in the set matters.
      return true;
    }
  }
}
