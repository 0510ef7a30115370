/*
 * Builds FollowUseCase objects, each of which needs an EmptyDataUseCase. The factory keeps a
 * provider for that dependency. Each get() pulls one value from the provider and passes it to
 * newInstance(), which calls the constructor. create() and createFromJavaxProvider() differ only
 * in the provider type they accept.
 */
package com.welvidor.natives.ivp.common.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowUseCase_Factory implements Factory<FollowUseCase> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public FollowUseCase_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  // The provider is asked on every call, so whether two FollowUseCase objects share an
  // EmptyDataUseCase depends on that provider's scoping.
  @Override
  public FollowUseCase get() {
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static FollowUseCase_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FollowUseCase_Factory(emptyDataUseCaseProvider);
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider so the field keeps a single
  // provider type.
  public static FollowUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new FollowUseCase_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static FollowUseCase newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new FollowUseCase(emptyDataUseCase);
  }
}
