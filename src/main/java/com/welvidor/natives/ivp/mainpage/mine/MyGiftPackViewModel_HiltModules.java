/*
 * Registers MyGiftPackViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, puts the instance into the ViewModel map under a lazy class key. KeyModule,
 * installed in ActivityRetainedComponent, adds the same key to the key set, so the class is known
 * before any instance is created.
 */
package com.welvidor.natives.ivp.mainpage.mine;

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
    topLevelClass = MyGiftPackViewModel.class
)
public final class MyGiftPackViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the injected MyGiftPackViewModel as a ViewModel under its class key, with no method
     * body needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyGiftPackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyGiftPackViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is always true and serves only as a marker; the lookup relies on the key being
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyGiftPackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
