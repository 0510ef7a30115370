/*
 * Assembles a JankStats tracker from a Window and a JankStats.OnFrameListener, both supplied
 * through providers, by calling the JankStatsModule singleton. get() resolves both inputs and
 * hands them to the static provideJankStats. No module instance is stored, because the module is
 * reached through JankStatsModule.INSTANCE.
 */
package com.welvidor.natives.ivp.di;

import android.view.Window;

import androidx.metrics.performance.JankStats;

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
public final class JankStatsModule_ProvidesJankStatsFactory implements Factory<JankStats> {
  /**
   * The window the tracker is attached to; it is resolved anew on each get().
   */
  public final Provider<Window> windowProvider;

  public final Provider<JankStats.OnFrameListener> frameListenerProvider;

  public JankStatsModule_ProvidesJankStatsFactory(Provider<Window> windowProvider,
      Provider<JankStats.OnFrameListener> frameListenerProvider) {
    this.windowProvider = windowProvider;
    this.frameListenerProvider = frameListenerProvider;
  }

  @Override
  public JankStats get() {
    // The window is fetched before the listener, and both are fetched on every call, so each get()
    // builds a tracker for the values current at that moment.
    return provideJankStats(windowProvider.get(), frameListenerProvider.get());
  }

  public static JankStatsModule_ProvidesJankStatsFactory create(Provider<Window> windowProvider,
      Provider<JankStats.OnFrameListener> frameListenerProvider) {
    return new JankStatsModule_ProvidesJankStatsFactory(windowProvider, frameListenerProvider);
  }

  public static JankStatsModule_ProvidesJankStatsFactory create(
      javax.inject.Provider<Window> windowProvider,
      javax.inject.Provider<JankStats.OnFrameListener> frameListenerProvider) {
    // Each javax.inject provider is wrapped separately, and the argument order must match the
    // constructor: window first, listener second.
    return new JankStatsModule_ProvidesJankStatsFactory(Providers.asDaggerProvider(windowProvider), Providers.asDaggerProvider(frameListenerProvider));
  }

  public static JankStats provideJankStats(Window window, JankStats.OnFrameListener frameListener) {
    // A null tracker from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(JankStatsModule.INSTANCE.provideJankStats(window, frameListener));
  }
}
