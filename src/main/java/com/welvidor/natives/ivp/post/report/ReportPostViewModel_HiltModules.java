/*
 * Registers ReportPostViewModel with Hilt through two map contributions, each keyed lazily by the
 * class. BindsModule puts the view model itself into the HiltViewModelMap inside
 * ViewModelComponent. KeyModule puts a flag into the key set inside ActivityRetainedComponent,
 * which lets that scope know the class is a Hilt view model.
 */
package com.welvidor.natives.ivp.post.report;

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
    topLevelClass = ReportPostViewModel.class
)
public final class ReportPostViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReportPostViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportPostViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReportPostViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the key in the set matters.
      return true;
    }
  }
}
