/*
 * Sets LiveMoreDialogFragment.cyveNixRepository from a provider. Instances come from create or
 * createFromJavaxProvider, and injectMembers fetches one repository per call and passes it to the
 * static setter. That setter can also be called directly with a chosen repository.
 */
package com.welvidor.natives.ivp.chatroom.moreEntry;

import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveMoreDialogFragment_MembersInjector implements MembersInjector<LiveMoreDialogFragment> {
  // Queried once per injectMembers call; the binding's scope decides whether fragments share one
  // repository.
  public final Provider<CyveNixRepository> cyveNixRepositoryProvider;

  public LiveMoreDialogFragment_MembersInjector(
      Provider<CyveNixRepository> cyveNixRepositoryProvider) {
    this.cyveNixRepositoryProvider = cyveNixRepositoryProvider;
  }

  public static MembersInjector<LiveMoreDialogFragment> create(
      Provider<CyveNixRepository> cyveNixRepositoryProvider) {
    return new LiveMoreDialogFragment_MembersInjector(cyveNixRepositoryProvider);
  }

  public static MembersInjector<LiveMoreDialogFragment> createFromJavaxProvider(
      javax.inject.Provider<CyveNixRepository> cyveNixRepositoryProvider) {
    // Wraps a javax.inject.Provider as a Dagger Provider so it can use the same constructor.
    return new LiveMoreDialogFragment_MembersInjector(Providers.asDaggerProvider(cyveNixRepositoryProvider));
  }

  @Override
  public void injectMembers(LiveMoreDialogFragment instance) {
    // Calls get() each time, so injecting a second fragment asks the provider again.
    injectCyveNixRepository(instance, cyveNixRepositoryProvider.get());
  }

  // Direct assignment from this class, so LiveMoreDialogFragment.cyveNixRepository cannot be
  // private.
  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.moreEntry.LiveMoreDialogFragment.cyveNixRepository")
  public static void injectCyveNixRepository(LiveMoreDialogFragment instance,
      CyveNixRepository cyveNixRepository) {
    // Overwrites any value already in the field.
    instance.cyveNixRepository = cyveNixRepository;
  }
}
