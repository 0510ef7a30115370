/*
 * Builds RelationshipViewModel instances for dependency injection from a BlacklistDao obtained
 * through the held provider. get fetches the DAO and passes it to newInstance, the only place the
 * constructor runs; create and createFromJavax build the factory from a Dagger or a javax.inject
 * provider.
 */
package com.welvidor.natives.ivp.relationship;

import com.welvidor.ivp.core.data.dao.BlacklistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelationshipViewModel_Factory implements Factory<RelationshipViewModel> {
  public final Provider<BlacklistDao> blackListDaoProvider;

  public RelationshipViewModel_Factory(Provider<BlacklistDao> blackListDaoProvider) {
    this.blackListDaoProvider = blackListDaoProvider;
  }

  @Override
  public RelationshipViewModel get() {
    // The DAO is requested on each get, so each view model created receives whatever the provider
    // returns at that moment.
    return newInstance(blackListDaoProvider.get());
  }

  public static RelationshipViewModel_Factory create(
      Provider<BlacklistDao> blackListDaoProvider) {
    return new RelationshipViewModel_Factory(blackListDaoProvider);
  }

  public static RelationshipViewModel_Factory createFromJavax(
      javax.inject.Provider<BlacklistDao> blackListDaoProvider) {
    return new RelationshipViewModel_Factory(Providers.asDaggerProvider(blackListDaoProvider));
  }

  public static RelationshipViewModel newInstance(BlacklistDao blackListDao) {
    return new RelationshipViewModel(blackListDao);
  }
}
