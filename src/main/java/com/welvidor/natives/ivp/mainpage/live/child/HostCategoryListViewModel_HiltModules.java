/*
 * Registers HostCategoryListViewModel with Hilt's ViewModel lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the instance into the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set. Both
 * use the same lazy class key, so the two entries match.
 */
package com.welvidor.natives.ivp.mainpage.live.child;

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
    topLevelClass = HostCategoryListViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HostCategoryListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds rather than provides, so the map entry is the ViewModel instance Dagger builds through
     * its factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(HostCategoryListViewModel.class)
    public abstract ViewModel binds(HostCategoryListViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HostCategoryListViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is the constant true.
      return true;
    }
  }
}
