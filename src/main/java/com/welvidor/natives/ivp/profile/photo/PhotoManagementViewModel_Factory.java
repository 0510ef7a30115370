/*
 * Builds PhotoManagementViewModel instances for dependency injection, taking an EmptyDataUseCase
 * from the held provider each time get is called. The static create and createFromJavax methods
 * wrap a provider into a new factory, and newInstance is the one place the constructor is called.
 */
package com.welvidor.natives.ivp.profile.photo;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoManagementViewModel_Factory implements Factory<PhotoManagementViewModel> {
  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public PhotoManagementViewModel_Factory(Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public PhotoManagementViewModel get() {
    // The use case is requested on each call, so each view model receives whatever the provider
    // returns at that moment.
    return newInstance(emptyDataUseCaseProvider.get());
  }

  public static PhotoManagementViewModel_Factory create(
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new PhotoManagementViewModel_Factory(emptyDataUseCaseProvider);
  }

  public static PhotoManagementViewModel_Factory createFromJavax(
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider so both creation paths
    // store the same Provider type.
    return new PhotoManagementViewModel_Factory(Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  public static PhotoManagementViewModel newInstance(EmptyDataUseCase emptyDataUseCase) {
    return new PhotoManagementViewModel(emptyDataUseCase);
  }
}
