/*
 * Builds a SignInRepository from the SignInDataSource that the stored provider returns, asking the
 * provider again on each get call. The scope metadata records the javax.inject.Singleton scope,
 * but this class keeps no instance itself, so every get call here constructs a new repository.
 */
package com.welvidor.natives.ivp.mainpage.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SignInRepository_Factory implements Factory<SignInRepository> {
  public final Provider<SignInDataSource> dataSourceProvider;

  public SignInRepository_Factory(Provider<SignInDataSource> signInDataSourceProvider) {
    this.dataSourceProvider = signInDataSourceProvider;
  }

  @Override
  public SignInRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static SignInRepository_Factory create(Provider<SignInDataSource> signInDataSourceProvider) {
    return new SignInRepository_Factory(signInDataSourceProvider);
  }

  public static SignInRepository_Factory create(javax.inject.Provider<SignInDataSource> signInDataSourceProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider so both overloads end in the
    // same constructor.
    return new SignInRepository_Factory(Providers.asDaggerProvider(signInDataSourceProvider));
  }

  public static SignInRepository newInstance(SignInDataSource signInDataSource) {
    return new SignInRepository(signInDataSource);
  }
}
