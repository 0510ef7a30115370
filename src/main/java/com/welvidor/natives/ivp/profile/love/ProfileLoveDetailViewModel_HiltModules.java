/*
 * Registers ProfileLoveDetailViewModel with Hilt's view-model lookup through two modules that each
 * key an entry by the view model's class.
 */
package com.welvidor.natives.ivp.profile.love;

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
    topLevelClass = ProfileLoveDetailViewModel.class
)
public final class ProfileLoveDetailViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, it adds the class to the key-set map with the
   * value true, marking ProfileLoveDetailViewModel as a view model that Hilt can hand out.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProfileLoveDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Puts the injected ProfileLoveDetailViewModel into the view-model map under its class key, so
     * a lookup by that class yields it typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ProfileLoveDetailViewModel.class)
    public abstract ViewModel binds(ProfileLoveDetailViewModel vm);
  }
}
