/*
 * Fills the badgeDao field of a LiveUserDialogFragment from a provider held by the injector. Each
 * injectMembers call asks that provider for a BadgeDao. Whether fragments share one instance
 * therefore depends on the provider's binding. createJavax wraps a javax.inject provider so that
 * both provider kinds reach the same constructor.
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
public final class LiveUserDialogFragment_MembersInjector implements MembersInjector<LiveUserDialogFragment> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public LiveUserDialogFragment_MembersInjector(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  public static MembersInjector<LiveUserDialogFragment> create(
      Provider<BadgeDao> badgeDaoProvider) {
    return new LiveUserDialogFragment_MembersInjector(badgeDaoProvider);
  }

  public static MembersInjector<LiveUserDialogFragment> createJavax(
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    return new LiveUserDialogFragment_MembersInjector(Providers.asDaggerProvider(badgeDaoProvider));
  }

  @Override
  public void injectMembers(LiveUserDialogFragment instance) {
    injectBadgeDao(instance, badgeDaoProvider.get());
  }

  /**
   * Static, so it can assign without an injector instance; because it writes the field directly,
   * the field cannot be private.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment.badgeDao")
  public static void injectBadgeDao(LiveUserDialogFragment instance, BadgeDao badgeDao) {
    instance.badgeDao = badgeDao;
  }
}
