/*
 * Registers TeenagerPwdViewModel with Hilt in two maps keyed lazily by its class: BindsModule, in
 * the view-model component, binds the instance as a ViewModel, and KeyModule, in the
 * activity-retained component, adds a true entry to the view-model key set.
 */
package com.welvidor.natives.ivp.teenager;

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
    topLevelClass = TeenagerPwdViewModel.class
)
public final class TeenagerPwdViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TeenagerPwdViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeenagerPwdViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TeenagerPwdViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
