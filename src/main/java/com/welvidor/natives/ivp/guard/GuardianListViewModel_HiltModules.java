/*
 * Registers GuardianListViewModel with Hilt's view model lookup in two halves. KeyModule is
 * installed in the activity-retained component and adds the class to the key set that marks Hilt
 * view models. BindsModule is installed in the view-model component and maps the same class key to
 * the instance, exposed as a ViewModel.
 */
package com.welvidor.natives.ivp.guard;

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
    topLevelClass = GuardianListViewModel.class
)
public final class GuardianListViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GuardianListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @SuppressWarnings({
        "MethodCanBeStatic",
        "UnusedMethod"
    })
    @Binds
    @IntoMap
    @LazyClassKey(GuardianListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuardianListViewModel vm);
  }
}
