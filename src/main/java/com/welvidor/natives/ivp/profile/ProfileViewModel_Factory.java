/*
 * Builds ProfileViewModel for Dagger from five providers, one for each constructor argument: a
 * SavedStateHandle, the post list use case, the blacklist dao, the blacklist use case and the
 * follow use case. The providers are stored when the factory is built and are queried only in get.
 * Each get therefore yields a new view model with dependencies fetched at that moment. create and
 * createFromJavaxProviders differ only in the provider type they accept. newInstance is the bare
 * constructor call, usable when the caller already holds the dependencies.
 */
package com.welvidor.natives.ivp.profile;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.BlacklistDao;
import com.welvidor.natives.ivp.common.usecase.FollowUseCase;
import com.welvidor.natives.ivp.post.PostListUseCase;
import com.welvidor.natives.ivp.relationship.BlacklistUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Holds the providers; none of them is called until get runs.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PostListUseCase> postListUseCaseProvider;

  public final Provider<BlacklistDao> blacklistDaoProvider;

  public final Provider<BlacklistUseCase> blacklistUseCaseProvider;

  public final Provider<FollowUseCase> followUseCaseProvider;

  public ProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostListUseCase> postListUseCaseProvider,
      Provider<BlacklistDao> blacklistDaoProvider,
      Provider<BlacklistUseCase> blacklistUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postListUseCaseProvider = postListUseCaseProvider;
    this.blacklistDaoProvider = blacklistDaoProvider;
    this.blacklistUseCaseProvider = blacklistUseCaseProvider;
    this.followUseCaseProvider = followUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call pulls all five dependencies again in argument order. Unscoped bindings therefore
    // give each view model its own instances.
    return newInstance(savedStateHandleProvider.get(), postListUseCaseProvider.get(), blacklistDaoProvider.get(), blacklistUseCaseProvider.get(), followUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostListUseCase> postListUseCaseProvider,
      Provider<BlacklistDao> blacklistDaoProvider,
      Provider<BlacklistUseCase> blacklistUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider) {
    return new ProfileViewModel_Factory(savedStateHandleProvider, postListUseCaseProvider, blacklistDaoProvider, blacklistUseCaseProvider, followUseCaseProvider);
  }

  public static ProfileViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PostListUseCase> postListUseCaseProvider,
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider,
      javax.inject.Provider<BlacklistUseCase> blacklistUseCaseProvider,
      javax.inject.Provider<FollowUseCase> followUseCaseProvider) {
    // Each javax provider is wrapped into Dagger's Provider type before it is stored, so get works
    // the same for both creation paths.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(postListUseCaseProvider), Providers.asDaggerProvider(blacklistDaoProvider), Providers.asDaggerProvider(blacklistUseCaseProvider), Providers.asDaggerProvider(followUseCaseProvider));
  }

  public static ProfileViewModel newInstance(SavedStateHandle savedStateHandle, PostListUseCase postListUseCase,
      BlacklistDao blacklistDao, BlacklistUseCase blacklistUseCase, FollowUseCase followUseCase) {
    // Arguments are passed by position, so this order must match the ProfileViewModel
    // constructor's parameter order.
    return new ProfileViewModel(savedStateHandle, postListUseCase, blacklistDao, blacklistUseCase, followUseCase);
  }
}
