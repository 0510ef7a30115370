/*
 * Obtains the Window for an Activity through JankStatsModule.INSTANCE.provideWindow. get()
 * resolves the Activity from activityProvider each time and passes it to the static provideWindow.
 * That static method also serves callers that already hold an Activity.
 */
package com.welvidor.natives.ivp.di;

import android.app.Activity;
import android.view.Window;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JankStatsModule_ProvidesWindowFactory implements Factory<Window> {
  public final Provider<Activity> activityProvider;

  public JankStatsModule_ProvidesWindowFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Window get() {
    // The Activity is looked up at request time, so the Window follows whichever Activity the
    // provider returns then.
    return provideWindow(activityProvider.get());
  }

  public static JankStatsModule_ProvidesWindowFactory create(
      Provider<Activity> activityProvider) {
    return new JankStatsModule_ProvidesWindowFactory(activityProvider);
  }

  public static JankStatsModule_ProvidesWindowFactory create(
      javax.inject.Provider<Activity> activityProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type.
    return new JankStatsModule_ProvidesWindowFactory(Providers.asDaggerProvider(activityProvider));
  }

  public static Window provideWindow(Activity activity) {
    // A null Window fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(JankStatsModule.INSTANCE.provideWindow(activity));
  }
}
