/*
 * Registers MessageBorderViewModel with Hilt's ViewModel support in two halves. The view-model
 * component binds the instance into the class-keyed ViewModel map, while the activity-retained
 * component adds the same class key to the key set that marks which ViewModels Hilt may create.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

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
    topLevelClass = MessageBorderViewModel.class
)
public final class MessageBorderViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @HiltViewModelMap
    @LazyClassKey(MessageBorderViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(MessageBorderViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MessageBorderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence in the key set; the entry's class key is what counts.
      return true;
    }
  }
}
