/*
 * Registers FollowViewModel with Hilt's view model maps under a lazy class key. KeyModule,
 * installed in the activity-retained component, only adds the key to the key set. BindsModule,
 * installed in the view model component, maps the same key to the injected FollowViewModel as a
 * ViewModel.
 */
package com.welvidor.natives.ivp.follow;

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
    topLevelClass = FollowViewModel.class
)
public final class FollowViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FollowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFollowKey() {
      // The boolean value only marks that the key is in the set.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FollowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FollowViewModel viewModel);
  }
}
