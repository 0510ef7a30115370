/*
 * Builds CarViewModel instances for injection by keeping one provider per constructor argument and
 * resolving all of them whenever a view model is requested. The component gets the factory through
 * one of the create overloads and then calls get. get asks each provider for a value and passes
 * the five values to newInstance, which calls the constructor. The argument order in get,
 * newInstance and the constructor must stay aligned. Here every parameter has a distinct type, so
 * a misordered argument fails to compile rather than wiring the wrong dependency.
 */
package com.welvidor.natives.ivp.mainpage.car;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase;
import com.welvidor.natives.ivp.common.usecase.UserInfoUseCase;
import com.welvidor.natives.ivp.user.BadgeAndCarRepository;
import com.welvidor.natives.ivp.user.car.BuyCarUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarViewModel_Factory implements Factory<CarViewModel> {
  /**
   * The five provider fields are final and set only in the constructor, so a factory's sources
   * never change after create.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider;

  public final Provider<BuyCarUseCase> buyCarUseCaseProvider;

  public final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public final Provider<EmptyDataUseCase> emptyDataUseCaseProvider;

  public CarViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      Provider<BuyCarUseCase> buyCarUseCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.badgeAndCarRepositoryProvider = badgeAndCarRepositoryProvider;
    this.buyCarUseCaseProvider = buyCarUseCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.emptyDataUseCaseProvider = emptyDataUseCaseProvider;
  }

  @Override
  public CarViewModel get() {
    // Each call queries every provider again and builds a new CarViewModel. Nothing is cached
    // here, so whether dependencies are shared between view models depends only on the providers
    // passed in.
    return newInstance(savedStateHandleProvider.get(), badgeAndCarRepositoryProvider.get(), buyCarUseCaseProvider.get(), userInfoUseCaseProvider.get(), emptyDataUseCaseProvider.get());
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored exactly as given.
   */
  public static CarViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      Provider<BuyCarUseCase> buyCarUseCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider,
      Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    return new CarViewModel_Factory(savedStateHandleProvider, badgeAndCarRepositoryProvider, buyCarUseCaseProvider, userInfoUseCaseProvider, emptyDataUseCaseProvider);
  }

  public static CarViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      javax.inject.Provider<BuyCarUseCase> buyCarUseCaseProvider,
      javax.inject.Provider<UserInfoUseCase> userInfoUseCaseProvider,
      javax.inject.Provider<EmptyDataUseCase> emptyDataUseCaseProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, so a single constructor
    // and one set of fields serve both kinds of provider.
    return new CarViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(badgeAndCarRepositoryProvider), Providers.asDaggerProvider(buyCarUseCaseProvider), Providers.asDaggerProvider(userInfoUseCaseProvider), Providers.asDaggerProvider(emptyDataUseCaseProvider));
  }

  /**
   * Builds the view model directly from ready values without touching any provider. get delegates
   * here, so the constructor call lives in one place.
   */
  public static CarViewModel newInstance(SavedStateHandle savedStateHandle,
      BadgeAndCarRepository badgeAndCarRepository, BuyCarUseCase buyCarUseCase,
      UserInfoUseCase userInfoUseCase, EmptyDataUseCase emptyDataUseCase) {
    return new CarViewModel(savedStateHandle, badgeAndCarRepository, buyCarUseCase, userInfoUseCase, emptyDataUseCase);
  }
}
