/*
 * Fills the badgeDao field of NorsatiaActivity from a BadgeDao provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectBadgeDao, which writes the
 * field directly, so that field cannot be private. create and createFromJavax both build the
 * injector; createFromJavax first adapts a javax.inject provider.
 */
package com.welvidor.natives.ivp.game.norsatia;

import com.welvidor.ivp.core.data.dao.BadgeDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NorsatiaActivity_MembersInjector implements MembersInjector<NorsatiaActivity> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public NorsatiaActivity_MembersInjector(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  public static MembersInjector<NorsatiaActivity> create(Provider<BadgeDao> badgeDaoProvider) {
    return new NorsatiaActivity_MembersInjector(badgeDaoProvider);
  }

  @Override
  public void injectMembers(NorsatiaActivity instance) {
    // The provider is asked on every injection, so whether instances are shared depends on the
    // scope of its binding.
    injectBadgeDao(instance, badgeDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity.badgeDao")
  public static void injectBadgeDao(
      NorsatiaActivity instance,
      BadgeDao badgeDao) {
    instance.badgeDao = badgeDao;
  }

  public static MembersInjector<NorsatiaActivity> createFromJavax(
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    return new NorsatiaActivity_MembersInjector(Providers.asDaggerProvider(badgeDaoProvider));
  }
}
