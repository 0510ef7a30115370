/*
 * Dagger members injector for NorsatiaUserDialog. create builds it from either a Dagger Provider
 * or a javax Provider of BadgeDao. injectMembers then pulls an instance and writes it into the
 * dialog's badgeDao field through injectBadgeDao.
 */
package com.welvidor.natives.ivp.game.norsatia.user;

import com.welvidor.ivp.core.data.dao.BadgeDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

/**
 * Sets NorsatiaUserDialog.badgeDao. Each injectMembers call asks the provider again, so whether the
 * instance is shared depends on how BadgeDao is bound.
 */
@DaggerGenerated
@QualifierMetadata
public final class NorsatiaUserDialog_MembersInjector implements MembersInjector<NorsatiaUserDialog> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public NorsatiaUserDialog_MembersInjector(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  public static MembersInjector<NorsatiaUserDialog> create(Provider<BadgeDao> badgeDaoProvider) {
    return new NorsatiaUserDialog_MembersInjector(badgeDaoProvider);
  }

  public static MembersInjector<NorsatiaUserDialog> create(javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    // Providers.asDaggerProvider adapts the javax Provider, so both create overloads end in the
    // same constructor.
    return new NorsatiaUserDialog_MembersInjector(Providers.asDaggerProvider(badgeDaoProvider));
  }

  @Override
  public void injectMembers(NorsatiaUserDialog instance) {
    injectBadgeDao(instance, badgeDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserDialog.badgeDao")
  public static void injectBadgeDao(NorsatiaUserDialog instance, BadgeDao badgeDao) {
    instance.badgeDao = badgeDao;
  }
}
