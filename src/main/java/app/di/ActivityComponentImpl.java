package app.di;

import source.DataSource;
import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.components.FragmentComponent;
import androidx.fragment.app.Fragment;

import com.welvidor.rongim.message.MessageDialogActivity;

/**
 * Activity-level component. It keeps the app component, the retained component it was created
 * under, and the activity. activityCImpl is always this same instance.
 */
public final class ActivityComponentImpl extends SettingsComponentBase implements ActivityComponent, DataSource,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  public final AppComponent singletonC;

  public final ActivityRetainedComponentImpl activityRetainedC;

  public final ActivityComponentImpl activityCImpl = this;

  public final Activity activity;

  public final DependencyFactory switchingProvider;

  public final Provider<Object> localConfiguration;

  public ActivityComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedC,
      Activity activity) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activity = activity;
    // Binding 0 is reached through DoubleCheck.provider, while binding 1 at the next line is a
    // bare DependencyFactory. The integer arguments are the only thing telling the two factories
    // apart, so they must not be swapped.
    this.localConfiguration = DoubleCheck.provider(new DependencyFactory(this, 0, 0));
    this.switchingProvider = new DependencyFactory(this, 1, 0);
  }

  /**
   * Each call builds a fresh key set and a fresh view model component builder. Nothing is reused
   * between calls. The key set names the classes that the view-model component's map serves.
   */
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    java.util.Map<Class<?>, Boolean> keySet = ViewModelCImpl.keySet();
    // The builder receives only the app and retained components, never this activity component.
    // Objects it creates cannot reach activity-level bindings through it.
    ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder(singletonC, activityRetainedC);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
  }

  /** Builds the component of one fragment of this activity (ViewModelComponentImpl). */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new ViewModelComponentImpl(singletonC, activityRetainedC, activityCImpl);
      }
    };
  }

  /**
   * Nothing is assigned to MessageDialogActivity, so calling this leaves the activity unchanged.
   */
  @Override
  public final void injectMessageDialogActivity(MessageDialogActivity activity) {
  }
}
