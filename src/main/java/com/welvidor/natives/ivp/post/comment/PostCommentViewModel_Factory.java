/*
 * Builds PostCommentViewModel from two providers, a SavedStateHandle and a PostCommentUseCase, and
 * draws a value from each on every get. create stores Dagger providers as given, while
 * createFromJavax adapts javax.inject providers first. Both paths end in newInstance, the only
 * call to the constructor.
 */
package com.welvidor.natives.ivp.post.comment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PostCommentViewModel_Factory implements Factory<PostCommentViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PostCommentUseCase> commentUseCaseProvider;

  public PostCommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostCommentUseCase> commentUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.commentUseCaseProvider = commentUseCaseProvider;
  }

  @Override
  public PostCommentViewModel get() {
    // No value is cached, so two get calls yield two separate view models. The argument order here
    // must follow newInstance and the constructor.
    return newInstance(savedStateHandleProvider.get(), commentUseCaseProvider.get());
  }

  public static PostCommentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostCommentUseCase> commentUseCaseProvider) {
    return new PostCommentViewModel_Factory(savedStateHandleProvider, commentUseCaseProvider);
  }

  public static PostCommentViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PostCommentUseCase> commentUseCaseProvider) {
    // Providers.asDaggerProvider converts each javax.inject.Provider into the
    // dagger.internal.Provider type that the fields hold.
    return new PostCommentViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(commentUseCaseProvider));
  }

  public static PostCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      PostCommentUseCase commentUseCase) {
    return new PostCommentViewModel(savedStateHandle, commentUseCase);
  }
}
