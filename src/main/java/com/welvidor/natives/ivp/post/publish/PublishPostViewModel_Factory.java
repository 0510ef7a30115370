/*
 * Builds PublishPostViewModel instances for Dagger by pulling a PostVisibilityRepository and a
 * SavedStateHandle from two stored providers on each get call. The static create methods only wrap
 * the providers. newInstance performs the construction, so other graph code can build the view
 * model without a factory object.
 */
package com.welvidor.natives.ivp.post.publish;

import androidx.lifecycle.SavedStateHandle;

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
public final class PublishPostViewModel_Factory implements Factory<PublishPostViewModel> {
  // Read anew on every get call; this factory keeps no instance of its own.
  public final Provider<PostVisibilityRepository> visibilityRepositoryProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public PublishPostViewModel_Factory(
      Provider<PostVisibilityRepository> visibilityRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.visibilityRepositoryProvider = visibilityRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PublishPostViewModel get() {
    // Arguments are fetched in constructor order, repository first and then the saved state
    // handle, which is the reverse of the detail view model's factory.
    return newInstance(visibilityRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PublishPostViewModel_Factory create(
      Provider<PostVisibilityRepository> visibilityRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PublishPostViewModel_Factory(visibilityRepositoryProvider, savedStateHandleProvider);
  }

  public static PublishPostViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<PostVisibilityRepository> visibilityRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Converts both javax.inject providers to Dagger's Provider type before storing them, so both
    // kinds of provider share the same fields and get path.
    return new PublishPostViewModel_Factory(Providers.asDaggerProvider(visibilityRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static PublishPostViewModel newInstance(PostVisibilityRepository visibilityRepository,
      SavedStateHandle savedStateHandle) {
    // Plain constructor call with no caching or checks.
    return new PublishPostViewModel(visibilityRepository, savedStateHandle);
  }
}
