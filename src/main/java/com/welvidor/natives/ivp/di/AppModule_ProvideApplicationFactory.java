/*
 * Turns the plain Application into the IvpApplication binding by passing it to
 * AppModule.provideIvpApplication. Each get() asks appProvider for the Application and then runs
 * the static provideApplication. That static method is shared by the instance path and by direct
 * callers.
 */
package com.welvidor.natives.ivp.di;

import android.app.Application;

import com.welvidor.natives.emotion.IvpApplication;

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
public final class AppModule_ProvideApplicationFactory implements Factory<IvpApplication> {
  public final AppModule module;

  public final Provider<Application> appProvider;

  public AppModule_ProvideApplicationFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IvpApplication get() {
    // The Application is fetched at the moment of the request, not when the factory is built
    // through create.
    return provideApplication(module, appProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideApplicationFactory(module, appProvider);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module,
      javax.inject.Provider<Application> appProvider) {
    // Adapts a javax.inject provider into Dagger's Provider type before storing it.
    return new AppModule_ProvideApplicationFactory(module, Providers.asDaggerProvider(appProvider));
  }

  public static IvpApplication provideApplication(AppModule instance, Application app) {
    // A null from provideIvpApplication stops here with a NullPointerException rather than
    // reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideIvpApplication(app));
  }
}
