/*
 * Registers FamilyDetailViewModel with Hilt's view model lookup in two parts. One module binds the
 * instance into a class-keyed ViewModel map in the view model component. The other adds the same
 * class key to a key set in the activity-retained component.
 */
package com.welvidor.natives.ivp.family;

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
    topLevelClass = FamilyDetailViewModel.class
)
public final class FamilyDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as a ViewModel under its class key, so a lookup by
     * FamilyDetailViewModel.class yields it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FamilyDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FamilyDetailViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FamilyDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the key's presence in the KeySet map matters.
      return true;
    }
  }
}
