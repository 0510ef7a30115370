/*
 * Injects the badgeDao field of a UserBadgeDialog. It stores one BadgeDao provider, and
 * injectMembers fetches a value from it on each call and assigns it through injectBadgeDao. That
 * method writes the field directly, so the field must not be private. createJavax adapts a
 * javax.inject provider to the same constructor.
 */
package com.welvidor.natives.ivp.common.widget;

import com.welvidor.ivp.core.data.dao.BadgeDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserBadgeDialog_MembersInjector implements MembersInjector<UserBadgeDialog> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public UserBadgeDialog_MembersInjector(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  public static MembersInjector<UserBadgeDialog> create(Provider<BadgeDao> badgeDaoProvider) {
    return new UserBadgeDialog_MembersInjector(badgeDaoProvider);
  }

  public static MembersInjector<UserBadgeDialog> createJavax(
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    return new UserBadgeDialog_MembersInjector(Providers.asDaggerProvider(badgeDaoProvider));
  }

  @Override
  public void injectMembers(UserBadgeDialog instance) {
    // Injecting the same dialog twice overwrites the field with the provider's next value.
    injectBadgeDao(instance, badgeDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.common.widget.UserBadgeDialog.badgeDao")
  public static void injectBadgeDao(UserBadgeDialog instance, BadgeDao badgeDao) {
    instance.badgeDao = badgeDao;
  }
}
