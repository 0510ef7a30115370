/*
 * Builds SendRoomMessageUseCase objects, each of which needs a SimpleResultUseCase. The factory
 * keeps a provider for that dependency. Each get() takes one value from the provider and passes it
 * to newInstance(), which calls the constructor. create() and createFromJavaxProvider() differ
 * only in the provider type they accept.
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
public final class SendRoomMessageUseCase_Factory implements Factory<SendRoomMessageUseCase> {
  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public SendRoomMessageUseCase_Factory(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  // The provider is consulted on every call, so whether SendRoomMessageUseCase objects share a
  // SimpleResultUseCase depends on that provider's scoping.
  @Override
  public SendRoomMessageUseCase get() {
    return newInstance(simpleResultUseCaseProvider.get());
  }

  public static SendRoomMessageUseCase_Factory create(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new SendRoomMessageUseCase_Factory(simpleResultUseCaseProvider);
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider so the field keeps a single
  // provider type.
  public static SendRoomMessageUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new SendRoomMessageUseCase_Factory(Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static SendRoomMessageUseCase newInstance(SimpleResultUseCase simpleResultUseCase) {
    return new SendRoomMessageUseCase(simpleResultUseCase);
  }
}
