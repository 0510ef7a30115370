/*
 * Registers LiveUserDialogViewModel with Hilt's view-model lookup in two parts keyed by the same
 * class. BindsModule, in the ViewModel component, maps the class key to the view model typed as
 * ViewModel. KeyModule, in the activity-retained component, adds that key to the key set with the
 * value true. This marks the class as a view model that Hilt can create.
 */
package com.welvidor.natives.ivp.common.widget;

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
    topLevelClass = LiveUserDialogViewModel.class
)
public final class LiveUserDialogViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LiveUserDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(LiveUserDialogViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LiveUserDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
