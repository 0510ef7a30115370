/*
 * Lists GarveVexViewModel in Hilt's view-model maps. KeyModule, installed in the activity-retained
 * scope, places the class in the key set. BindsModule, installed in the view-model scope, binds
 * the instance under the same class key, so both keys must name the same class.
 */
package com.welvidor.natives.ivp.livemanage.garveVex;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@OriginatingElement(
    topLevelClass = GarveVexViewModel.class
)
public final class GarveVexViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GarveVexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map entry's presence counts; the constant true is just a placeholder value.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(GarveVexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GarveVexViewModel vm);
  }
}
