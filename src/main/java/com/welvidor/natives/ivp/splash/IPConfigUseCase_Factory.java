/*
 * Dagger factory that builds IPConfigUseCase from a CoroutineScope provider; get() resolves the
 * scope on each call and passes it to newInstance.
 */
package com.welvidor.natives.ivp.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IPConfigUseCase_Factory implements Factory<IPConfigUseCase> {
  public final Provider<CoroutineScope> appScopeProvider;

  public IPConfigUseCase_Factory(Provider<CoroutineScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public IPConfigUseCase get() {
    // A new IPConfigUseCase is constructed on every call. Whether the scope is shared depends on
    // how its provider is bound.
    return newInstance(appScopeProvider.get());
  }

  public static IPConfigUseCase_Factory create(Provider<CoroutineScope> appScopeProvider) {
    return new IPConfigUseCase_Factory(appScopeProvider);
  }

  public static IPConfigUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<CoroutineScope> appScopeProvider) {
    // Wraps the javax.inject provider, so only Dagger's Provider type is stored.
    return new IPConfigUseCase_Factory(Providers.asDaggerProvider(appScopeProvider));
  }

  public static IPConfigUseCase newInstance(CoroutineScope appScope) {
    return new IPConfigUseCase(appScope);
  }
}
