/*
 * Builds a SignInViewModel from the SignInRepository that the stored provider returns, asking the
 * provider again on each get call, so every call yields a new view model. The two create overloads
 * differ only in the provider type they accept.
 */
package com.welvidor.natives.ivp.mainpage.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  public final Provider<SignInRepository> repositoryProvider;

  public SignInViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider) {
    this.repositoryProvider = signInRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    // Whether the repository is shared depends on the provider passed in, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<SignInRepository> signInRepositoryProvider) {
    return new SignInViewModel_Factory(signInRepositoryProvider);
  }

  public static SignInViewModel_Factory create(javax.inject.Provider<SignInRepository> signInRepositoryProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider so both overloads end in the
    // same constructor.
    return new SignInViewModel_Factory(Providers.asDaggerProvider(signInRepositoryProvider));
  }

  public static SignInViewModel newInstance(SignInRepository signInRepository) {
    return new SignInViewModel(signInRepository);
  }
}
