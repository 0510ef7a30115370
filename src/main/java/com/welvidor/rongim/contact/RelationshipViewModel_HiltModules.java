/*
 * Registers RelationshipViewModel with Hilt's view-model lookup through two modules, and both are
 * keyed lazily by the view-model class.
 */
package com.welvidor.rongim.contact;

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
    topLevelClass = RelationshipViewModel.class
)
public final class RelationshipViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Puts a true entry into the key set of the activity-retained component, which marks the class
     * as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RelationshipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the injected instance into the view-model map of the view-model component, and this
     * binding is what actually supplies the object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RelationshipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(RelationshipViewModel vm);
  }
}
