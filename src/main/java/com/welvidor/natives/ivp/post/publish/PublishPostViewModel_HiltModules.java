/*
 * Registers PublishPostViewModel with Hilt's view model lookup in two halves. BindsModule maps the
 * class key to the view model instance inside the view model component. KeyModule adds the same
 * class key to the key set in the activity-retained component.
 */
package com.welvidor.natives.ivp.post.publish;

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
    topLevelClass = PublishPostViewModel.class
)
public final class PublishPostViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PublishPostViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(PublishPostViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PublishPostViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the presence of the class key in the key set matters.
      return true;
    }
  }
}
