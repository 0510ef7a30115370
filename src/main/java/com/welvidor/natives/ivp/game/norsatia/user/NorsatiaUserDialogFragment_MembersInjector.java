/*
 * Sets one field, badgeDao, on a NorsatiaUserDialogFragment. injectMembers takes a BadgeDao from
 * the provider and passes it to the static injectBadgeDao, which writes it. Each call overwrites
 * the field, so injecting twice replaces the first value.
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
 * Fills NorsatiaUserDialogFragment's badgeDao field by direct assignment, so that field cannot be
 * private.
 */
@DaggerGenerated
@QualifierMetadata
public final class NorsatiaUserDialogFragment_MembersInjector implements MembersInjector<NorsatiaUserDialogFragment> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public NorsatiaUserDialogFragment_MembersInjector(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  public static MembersInjector<NorsatiaUserDialogFragment> create(Provider<BadgeDao> badgeDaoProvider) {
    return new NorsatiaUserDialogFragment_MembersInjector(badgeDaoProvider);
  }

  public static MembersInjector<NorsatiaUserDialogFragment> createJavax(
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    return new NorsatiaUserDialogFragment_MembersInjector(Providers.<BadgeDao>asDaggerProvider(badgeDaoProvider));
  }

  @Override
  public void injectMembers(NorsatiaUserDialogFragment instance) {
    // The provider is asked on each call, so an unscoped BadgeDao binding gives every fragment its
    // own instance.
    injectBadgeDao(instance, badgeDaoProvider.get());
  }

  /**
   * Static, so callers can set the field without an injector instance. The annotation must name
   * the exact field.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserDialogFragment.badgeDao")
  public static void injectBadgeDao(NorsatiaUserDialogFragment instance, BadgeDao badgeDao) {
    instance.badgeDao = badgeDao;
  }
}
