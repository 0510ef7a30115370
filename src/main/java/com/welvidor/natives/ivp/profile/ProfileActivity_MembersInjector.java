/*
 * Fills the injected field of ProfileActivity. It holds one BadgeDao provider; injectMembers takes
 * a value from it and assigns it to the activity's badgeDao field. The static injectBadgeDao sets
 * that field directly, without needing an injector instance.
 */
package com.welvidor.natives.ivp.profile;

import com.welvidor.ivp.core.data.dao.BadgeDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  public final Provider<BadgeDao> badgeDaoProvider;

  public ProfileActivity_MembersInjector(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<BadgeDao> badgeDaoProvider) {
    return new ProfileActivity_MembersInjector(badgeDaoProvider);
  }

  public static MembersInjector<ProfileActivity> createFromJavaxProvider(
      javax.inject.Provider<BadgeDao> badgeDaoProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type, so either kind can back this
    // injector.
    return new ProfileActivity_MembersInjector(Providers.asDaggerProvider(badgeDaoProvider));
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // get is called on every injection. Whether the activity shares its dao with others depends on
    // how the provider's binding is scoped.
    injectBadgeDao(instance, badgeDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.profile.ProfileActivity.badgeDao")
  public static void injectBadgeDao(ProfileActivity instance, BadgeDao badgeDao) {
    instance.badgeDao = badgeDao;
  }
}
