/*
 * Creates PostChooseFriendViewModel for Dagger from a single PostVisibilityRepository provider,
 * which it asks once per get call. The static create variants only wrap the provider, and
 * newInstance performs the construction.
 */
package com.welvidor.natives.ivp.post.publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PostChooseFriendViewModel_Factory implements Factory<PostChooseFriendViewModel> {
  // Read on every get call; this factory does not cache what it returns.
  public final Provider<PostVisibilityRepository> visibilityRepositoryProvider;

  public PostChooseFriendViewModel_Factory(
      Provider<PostVisibilityRepository> visibilityRepositoryProvider) {
    this.visibilityRepositoryProvider = visibilityRepositoryProvider;
  }

  @Override
  public PostChooseFriendViewModel get() {
    // Each call constructs a new view model around whatever repository the provider returns at
    // that moment.
    return newInstance(visibilityRepositoryProvider.get());
  }

  public static PostChooseFriendViewModel_Factory create(
      Provider<PostVisibilityRepository> visibilityRepositoryProvider) {
    return new PostChooseFriendViewModel_Factory(visibilityRepositoryProvider);
  }

  // Converts the javax.inject provider to Dagger's Provider type, so the value can be stored in
  // the same field.
  public static PostChooseFriendViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<PostVisibilityRepository> visibilityRepositoryProvider) {
    return new PostChooseFriendViewModel_Factory(Providers.asDaggerProvider(visibilityRepositoryProvider));
  }

  public static PostChooseFriendViewModel newInstance(
      PostVisibilityRepository visibilityRepository) {
    return new PostChooseFriendViewModel(visibilityRepository);
  }
}
