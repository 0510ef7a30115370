/*
 * Creates PostVisibilityViewModel for Dagger from a single PostVisibilityRepository provider,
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
public final class PostVisibilityViewModel_Factory implements Factory<PostVisibilityViewModel> {
  // Read on every get call; this factory does not cache what it returns.
  public final Provider<PostVisibilityRepository> visibilityRepositoryProvider;

  public PostVisibilityViewModel_Factory(
      Provider<PostVisibilityRepository> visibilityRepositoryProvider) {
    this.visibilityRepositoryProvider = visibilityRepositoryProvider;
  }

  @Override
  public PostVisibilityViewModel get() {
    // Each call constructs a new view model around whatever repository the provider returns at
    // that moment.
    return newInstance(visibilityRepositoryProvider.get());
  }

  public static PostVisibilityViewModel_Factory create(
      Provider<PostVisibilityRepository> visibilityRepositoryProvider) {
    return new PostVisibilityViewModel_Factory(visibilityRepositoryProvider);
  }

  // Converts the javax.inject provider to Dagger's Provider type, so the value can be stored in
  // the same field.
  public static PostVisibilityViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<PostVisibilityRepository> visibilityRepositoryProvider) {
    return new PostVisibilityViewModel_Factory(Providers.asDaggerProvider(visibilityRepositoryProvider));
  }

  public static PostVisibilityViewModel newInstance(
      PostVisibilityRepository visibilityRepository) {
    return new PostVisibilityViewModel(visibilityRepository);
  }
}
