/*
 * Dagger factory that builds HostCollectFireWoodUseCase from a SimpleResultUseCase provider, the
 * same use case type FireMissionViewModel_Factory also supplies to the view model.
 */
package com.welvidor.natives.ivp.mission.firerank;

import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;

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
public final class HostCollectFireWoodUseCase_Factory implements Factory<HostCollectFireWoodUseCase> {
  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public HostCollectFireWoodUseCase_Factory(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public HostCollectFireWoodUseCase get() {
    // Pulls a SimpleResultUseCase from the provider on every call and returns a new use case each
    // time.
    return newInstance(simpleResultUseCaseProvider.get());
  }

  public static HostCollectFireWoodUseCase_Factory create(
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new HostCollectFireWoodUseCase_Factory(simpleResultUseCaseProvider);
  }

  public static HostCollectFireWoodUseCase_Factory create(
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before storing
    // it.
    return new HostCollectFireWoodUseCase_Factory(Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  // Direct construction path that needs a ready SimpleResultUseCase; get delegates here.
  public static HostCollectFireWoodUseCase newInstance(SimpleResultUseCase simpleResultUseCase) {
    return new HostCollectFireWoodUseCase(simpleResultUseCase);
  }
}
