/*
 * Builds IPConfigUseCase instances for Dagger, drawing a CoroutineScope from the stored provider
 * on each get call, so each instance receives whatever scope the provider hands out at that
 * moment.
 */
package com.welvidor.ivp.login;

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
    public final Provider<CoroutineScope> scopeProvider;

    public IPConfigUseCase_Factory(Provider<CoroutineScope> scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override
    public IPConfigUseCase get() {
        return newInstance(scopeProvider.get());
    }

    public static IPConfigUseCase_Factory create(
            Provider<CoroutineScope> scopeProvider) {
        return new IPConfigUseCase_Factory(scopeProvider);
    }

    /**
     * Accepts a javax.inject provider and adapts it to Dagger's Provider type, so both kinds of
     * binding reach the same constructor.
     */
    public static IPConfigUseCase_Factory create(
            javax.inject.Provider<CoroutineScope> scopeProvider) {
        return new IPConfigUseCase_Factory(Providers.asDaggerProvider(scopeProvider));
    }

    public static IPConfigUseCase newInstance(CoroutineScope scope) {
        return new IPConfigUseCase(scope);
    }
}
