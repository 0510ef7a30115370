/*
 * Two Hilt modules register SetPasswordViewModel. KeyModule, in the activity-retained component,
 * adds its class to the Hilt view model key set with the value true. BindsModule, in the view
 * model component, binds the instance into the ViewModel map under the same lazy class key. The
 * class resolves as a Hilt view model only with both entries.
 */
package com.welvidor.natives.ivp.setting;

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
    topLevelClass = SetPasswordViewModel.class
)
public final class SetPasswordViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SetPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SetPasswordViewModel.class)
    public abstract ViewModel bind(SetPasswordViewModel viewModel);
  }
}
