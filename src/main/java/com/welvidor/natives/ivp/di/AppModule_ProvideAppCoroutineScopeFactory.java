/*
 * Builds a CoroutineScope from the IvpApplication by delegating to
 * AppModule.provideCoroutineScope. get() fetches the application from appProvider on every call
 * and passes it, together with the module, to the static provideAppCoroutineScope. No scope
 * instance is retained in this class.
 */
package com.welvidor.natives.ivp.di;

import com.welvidor.natives.emotion.IvpApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * No scope is recorded, so unless the component caches the result, every get() yields whatever a
 * fresh module call returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppCoroutineScopeFactory implements Factory<CoroutineScope> {
  public final AppModule module;

  public final Provider<IvpApplication> appProvider;

  public AppModule_ProvideAppCoroutineScopeFactory(AppModule module,
      Provider<IvpApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideAppCoroutineScope(module, appProvider.get());
  }

  public static AppModule_ProvideAppCoroutineScopeFactory create(AppModule module,
      Provider<IvpApplication> appProvider) {
    return new AppModule_ProvideAppCoroutineScopeFactory(module, appProvider);
  }

  public static AppModule_ProvideAppCoroutineScopeFactory create(AppModule module,
      javax.inject.Provider<IvpApplication> appProvider) {
    // Adapts a javax.inject provider so the stored field is always a Dagger Provider.
    return new AppModule_ProvideAppCoroutineScopeFactory(module, Providers.asDaggerProvider(appProvider));
  }

  public static CoroutineScope provideAppCoroutineScope(AppModule instance, IvpApplication app) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(app));
  }
}
