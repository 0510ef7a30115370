/*
 * Dagger members injector that sets HomeActivityHintDialogFragment's homeActivityRepository field:
 * injectMembers pulls one repository from the held provider and passes it to the static setter,
 * which writes the field directly.
 */
package com.welvidor.natives.ivp.mainpage.dialogs;

import com.welvidor.ivp.login.util.HomeActivityRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivityHintDialogFragment_MembersInjector implements MembersInjector<HomeActivityHintDialogFragment> {
  /**
   * Queried anew on every injectMembers call; whether that yields a shared or a fresh repository
   * depends on the binding behind it.
   */
  public final Provider<HomeActivityRepository> homeActivityRepositoryProvider;

  public HomeActivityHintDialogFragment_MembersInjector(
      Provider<HomeActivityRepository> homeActivityRepositoryProvider) {
    this.homeActivityRepositoryProvider = homeActivityRepositoryProvider;
  }

  public static MembersInjector<HomeActivityHintDialogFragment> create(
      Provider<HomeActivityRepository> homeActivityRepositoryProvider) {
    return new HomeActivityHintDialogFragment_MembersInjector(homeActivityRepositoryProvider);
  }

  public static MembersInjector<HomeActivityHintDialogFragment> createFromJavax(
      javax.inject.Provider<HomeActivityRepository> homeActivityRepositoryProvider) {
    // Adapts a javax.inject.Provider to Dagger's Provider type, so both provider kinds build the
    // same injector.
    return new HomeActivityHintDialogFragment_MembersInjector(Providers.asDaggerProvider(homeActivityRepositoryProvider));
  }

  @Override
  public void injectMembers(HomeActivityHintDialogFragment instance) {
    injectHomeActivityRepository(instance, homeActivityRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.dialogs.HomeActivityHintDialogFragment.homeActivityRepository")
  public static void injectHomeActivityRepository(HomeActivityHintDialogFragment instance,
      HomeActivityRepository homeActivityRepository) {
    // This is a direct field write, so the field cannot be private; a null argument is stored as
    // is.
    instance.homeActivityRepository = homeActivityRepository;
  }
}
