/*
 * Dagger factory that builds FireMissionRepositoryImpl from a BadgeDao provider.
 */
package com.welvidor.natives.ivp.mission.firerank;

import com.welvidor.ivp.core.data.dao.BadgeDao;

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
public final class FireMissionRepositoryImpl_Factory implements Factory<FireMissionRepositoryImpl> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public FireMissionRepositoryImpl_Factory(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  @Override
  public FireMissionRepositoryImpl get() {
    // Asks the provider for a BadgeDao on every call and wraps it in a new repository, so this
    // factory never holds or reuses a repository.
    return newInstance(badgeDaoProvider.get());
  }

  public static FireMissionRepositoryImpl_Factory create(Provider<BadgeDao> badgeDaoProvider) {
    return new FireMissionRepositoryImpl_Factory(badgeDaoProvider);
  }

  // Overload for javax.inject providers; it adapts the provider with Providers.asDaggerProvider
  // and then builds the factory the same way.
  public static FireMissionRepositoryImpl_Factory create(
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    return new FireMissionRepositoryImpl_Factory(Providers.asDaggerProvider(badgeDaoProvider));
  }

  // Static constructor path that takes a ready BadgeDao, used by get and usable without any
  // provider.
  public static FireMissionRepositoryImpl newInstance(BadgeDao badgeDao) {
    return new FireMissionRepositoryImpl(badgeDao);
  }
}
