/*
 * Injects the homeDialogManager field of TeenagerHintDialogFragment: injectMembers pulls a value
 * from the stored provider and hands it to the static injectHomeDialogManager, which assigns the
 * field directly.
 */
package com.welvidor.natives.ivp.teenager;

import com.welvidor.natives.ivp.mainpage.dialogs.HomeDialogManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TeenagerHintDialogFragment_MembersInjector implements MembersInjector<TeenagerHintDialogFragment> {
  public final Provider<HomeDialogManager> homeDialogManagerProvider;

  public TeenagerHintDialogFragment_MembersInjector(
      Provider<HomeDialogManager> homeDialogManagerProvider) {
    this.homeDialogManagerProvider = homeDialogManagerProvider;
  }

  public static MembersInjector<TeenagerHintDialogFragment> create(
      Provider<HomeDialogManager> homeDialogManagerProvider) {
    return new TeenagerHintDialogFragment_MembersInjector(homeDialogManagerProvider);
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type through Providers.asDaggerProvider,
   * so both provider kinds build the same injector.
   */
  public static MembersInjector<TeenagerHintDialogFragment> createFromJavaxProvider(
      javax.inject.Provider<HomeDialogManager> homeDialogManagerProvider) {
    return new TeenagerHintDialogFragment_MembersInjector(Providers.asDaggerProvider(homeDialogManagerProvider));
  }

  @Override
  public void injectMembers(TeenagerHintDialogFragment instance) {
    // The provider is asked on each injection, so whether instances are shared depends on how
    // HomeDialogManager is bound.
    injectHomeDialogManager(instance, homeDialogManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment.homeDialogManager")
  public static void injectHomeDialogManager(TeenagerHintDialogFragment instance,
      HomeDialogManager homeDialogManager) {
    // The field is written directly from this class, so it cannot be private.
    instance.homeDialogManager = homeDialogManager;
  }
}
