/*
 * Fills RoomIMContainerFragment.imUserRepository from a provider. Either factory builds the
 * injector, and each injectMembers call asks the provider for a repository and hands it to the
 * static setter.
 */
package com.welvidor.natives.ivp.chatroom.im;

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
public final class RoomIMContainerFragment_MembersInjector implements MembersInjector<RoomIMContainerFragment> {
  // Read on every injectMembers call; whether callers share one repository depends on the
  // binding's scope.
  public final Provider<IMUserRepository> imUserRepositoryProvider;

  public RoomIMContainerFragment_MembersInjector(
      Provider<IMUserRepository> imUserRepositoryProvider) {
    this.imUserRepositoryProvider = imUserRepositoryProvider;
  }

  public static MembersInjector<RoomIMContainerFragment> create(
      Provider<IMUserRepository> imUserRepositoryProvider) {
    return new RoomIMContainerFragment_MembersInjector(imUserRepositoryProvider);
  }

  public static MembersInjector<RoomIMContainerFragment> createFromJavaxProvider(
      javax.inject.Provider<IMUserRepository> imUserRepositoryProvider) {
    // Adapts a javax.inject.Provider to Dagger's Provider type so both kinds of provider feed the
    // same constructor.
    return new RoomIMContainerFragment_MembersInjector(Providers.asDaggerProvider(imUserRepositoryProvider));
  }

  @Override
  public void injectMembers(RoomIMContainerFragment instance) {
    injectImUserRepository(instance, imUserRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.chatroom.im.RoomIMContainerFragment.imUserRepository")
  public static void injectImUserRepository(RoomIMContainerFragment instance,
      IMUserRepository imUserRepository) {
    // Plain field write, so the target field cannot be private.
    instance.imUserRepository = imUserRepository;
  }
}
