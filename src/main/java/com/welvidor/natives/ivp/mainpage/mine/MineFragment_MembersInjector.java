/*
 * Fills MineFragment's signInRepository field. injectMembers takes one value from the stored
 * provider on each call and assigns it through the static injectSignInRepository, which callers
 * can also invoke directly with any repository.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import com.welvidor.natives.ivp.mainpage.signin.SignInRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  public final Provider<SignInRepository> signInRepositoryProvider;

  public MineFragment_MembersInjector(Provider<SignInRepository> signInRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<SignInRepository> signInRepositoryProvider) {
    return new MineFragment_MembersInjector(signInRepositoryProvider);
  }

  public static MembersInjector<MineFragment> createFromJavaxProvider(
      javax.inject.Provider<SignInRepository> signInRepositoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it, so both provider
    // kinds end up in the same path.
    return new MineFragment_MembersInjector(Providers.asDaggerProvider(signInRepositoryProvider));
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Calls get on every injection, so whether instances are shared depends on how the
    // SignInRepository binding is scoped.
    injectSignInRepository(instance, signInRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.mine.MineFragment.signInRepository")
  public static void injectSignInRepository(MineFragment instance,
      SignInRepository signInRepository) {
    // A plain field write with no null check. It compiles only because
    // MineFragment.signInRepository is not private.
    instance.signInRepository = signInRepository;
  }
}
