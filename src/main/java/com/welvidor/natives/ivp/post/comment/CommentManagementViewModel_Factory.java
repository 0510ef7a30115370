/*
 * Builds CommentManagementViewModel instances by holding one Provider per constructor argument and
 * drawing a value from each one every time get is called. create and createFromJavax are static
 * entry points that only store the four providers. createFromJavax first adapts javax.inject
 * providers with Providers.asDaggerProvider. newInstance is the single call site of the view model
 * constructor, so get and any direct caller share one argument order.
 */
package com.welvidor.natives.ivp.post.comment;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the DefaultPrefs qualifier carried by one of the injected dependencies, so the matching
 * provider must come from that qualified binding rather than an unqualified one.
 */
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@ScopeMetadata
@DaggerGenerated
public final class CommentManagementViewModel_Factory implements Factory<CommentManagementViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PostCommentUseCase> commentUseCaseProvider;

  public final Provider<SharedPreferences> spProvider;

  public final Provider<SimpleResultUseCase> simpleResultUseCaseProvider;

  public CommentManagementViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostCommentUseCase> commentUseCaseProvider,
      Provider<SharedPreferences> spProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.commentUseCaseProvider = commentUseCaseProvider;
    this.spProvider = spProvider;
    this.simpleResultUseCaseProvider = simpleResultUseCaseProvider;
  }

  @Override
  public CommentManagementViewModel get() {
    // Nothing is cached here: each call asks all four providers again and builds a new view model.
    // Whether the arguments are shared between calls depends only on how each provider is scoped.
    return newInstance(savedStateHandleProvider.get(), commentUseCaseProvider.get(), spProvider.get(), simpleResultUseCaseProvider.get());
  }

  public static CommentManagementViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostCommentUseCase> commentUseCaseProvider, Provider<SharedPreferences> spProvider,
      Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    return new CommentManagementViewModel_Factory(savedStateHandleProvider, commentUseCaseProvider, spProvider, simpleResultUseCaseProvider);
  }

  public static CommentManagementViewModel_Factory createFromJavax(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PostCommentUseCase> commentUseCaseProvider,
      javax.inject.Provider<SharedPreferences> spProvider,
      javax.inject.Provider<SimpleResultUseCase> simpleResultUseCaseProvider) {
    // Providers.asDaggerProvider wraps each javax.inject.Provider in the dagger.internal.Provider
    // type that the fields store.
    return new CommentManagementViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(commentUseCaseProvider), Providers.asDaggerProvider(spProvider), Providers.asDaggerProvider(simpleResultUseCaseProvider));
  }

  public static CommentManagementViewModel newInstance(SavedStateHandle savedStateHandle,
      PostCommentUseCase commentUseCase, SharedPreferences sp,
      SimpleResultUseCase simpleResultUseCase) {
    return new CommentManagementViewModel(savedStateHandle, commentUseCase, sp, simpleResultUseCase);
  }
}
