/*
 * Builds BadgeViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * BadgeAndCarRepository and a BadgeDao. The constructor stores the providers. Each get() call asks
 * every provider for its value and passes the three values to newInstance, so the constructor's
 * argument order is kept in one place. The two create overloads accept either javax.inject or
 * Dagger providers, and the javax form is adapted with Providers.asDaggerProvider before
 * construction.
 */
package com.welvidor.natives.ivp.user.badge;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.BadgeDao;
import com.welvidor.natives.ivp.user.BadgeAndCarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BadgeViewModel_Factory implements Factory<BadgeViewModel> {
   public final Provider<SavedStateHandle> savedStateHandleProvider;

   public final Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider;

   public final Provider<BadgeDao> badgeDaoProvider;

   public BadgeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
       Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
       Provider<BadgeDao> badgeDaoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.badgeAndCarRepositoryProvider = badgeAndCarRepositoryProvider;
    this.badgeDaoProvider = badgeDaoProvider;
   }

  /**
   * Resolves all three dependencies again on every call, so whether a value is shared or new is
   * decided by each provider, not by this factory.
   */
  @Override
  public BadgeViewModel get() {
    return newInstance(savedStateHandleProvider.get(), badgeAndCarRepositoryProvider.get(), badgeDaoProvider.get());
  }

  /**
   * Adapts each javax.inject provider so the stored fields always hold one provider type.
   */
  public static BadgeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    return new BadgeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(badgeAndCarRepositoryProvider), Providers.asDaggerProvider(badgeDaoProvider));
  }

  public static BadgeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BadgeAndCarRepository> badgeAndCarRepositoryProvider,
      Provider<BadgeDao> badgeDaoProvider) {
    return new BadgeViewModel_Factory(savedStateHandleProvider, badgeAndCarRepositoryProvider, badgeDaoProvider);
  }

  /**
   * Used by get(); the argument order matches the BadgeViewModel constructor.
   */
  public static BadgeViewModel newInstance(SavedStateHandle savedStateHandle,
      BadgeAndCarRepository badgeAndCarRepository, BadgeDao badgeDao) {
    return new BadgeViewModel(savedStateHandle, badgeAndCarRepository, badgeDao);
  }
}
