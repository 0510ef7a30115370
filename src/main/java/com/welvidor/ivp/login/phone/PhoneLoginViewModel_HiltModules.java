/*
 * Registers PhoneLoginViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, maps the class key to the view model. KeyModule, in the activity-retained component,
 * puts the same key into the key set with the value true.
 */
package com.welvidor.ivp.login.phone;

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
    topLevelClass = PhoneLoginViewModel.class
)
public final class PhoneLoginViewModel_HiltModules {
  /**
   * Binding into the HiltViewModelMap under this class key lets Hilt's view model factory build
   * this type by class.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PhoneLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(PhoneLoginViewModel viewModel);
  }

  /**
   * The true value only marks the key as present.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PhoneLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
