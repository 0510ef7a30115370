/*
 * Fills WelnoVoView's avatarDao field with a WelnoVoDao from the stored provider when Dagger
 * injects the view's members.
 */
package com.welvidor.natives.ivp.specialeffect;

import com.welvidor.ivp.core.data.dao.WelnoVoDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WelnoVoView_MembersInjector implements MembersInjector<WelnoVoView> {
  public final Provider<WelnoVoDao> avatarDaoProvider;

  public WelnoVoView_MembersInjector(Provider<WelnoVoDao> avatarDaoProvider) {
    this.avatarDaoProvider = avatarDaoProvider;
  }

  public static MembersInjector<WelnoVoView> create(
      Provider<WelnoVoDao> avatarDaoProvider) {
    return new WelnoVoView_MembersInjector(avatarDaoProvider);
  }

  public static MembersInjector<WelnoVoView> createFromJavaxProviders(
      javax.inject.Provider<WelnoVoDao> avatarDaoProvider) {
    // Wraps the javax.inject provider, so the injector stores only Dagger's Provider type.
    return new WelnoVoView_MembersInjector(Providers.asDaggerProvider(avatarDaoProvider));
  }

  @Override
  public void injectMembers(WelnoVoView instance) {
    // Pulls a value from the provider on every call, so injecting the same view twice reassigns
    // the field.
    injectAvatarDao(instance, avatarDaoProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.specialeffect.WelnoVoView.avatarDao")
  public static void injectAvatarDao(WelnoVoView instance, WelnoVoDao avatarDao) {
    // A plain field assignment, so avatarDao must be visible from this package; no null check is
    // made.
    instance.avatarDao = avatarDao;
  }
}
