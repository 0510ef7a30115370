/*
 * Builds ConversationListViewModel for Dagger from four providers: saved state, a CoroutineScope,
 * the follow-message DAO and the conversation list repository. Each get() resolves all four and
 * passes them to newInstance, which calls the constructor directly. The create overloads accept
 * either Dagger or javax.inject providers.
 */
package com.welvidor.rongim.conversationlist;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.FollowMsgDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationListViewModel_Factory implements Factory<ConversationListViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * No qualifier is recorded, so this provider supplies whatever unqualified CoroutineScope the
   * component binds.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<FollowMsgDao> followMsgDaoProvider;

  /**
   * Resolved on each get(); unless the component caches it, ConversationListRepository_Factory
   * builds a fresh repository for every ViewModel.
   */
  public final Provider<ConversationListRepository> repositoryProvider;

  public ConversationListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> scopeProvider, Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<ConversationListRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopeProvider = scopeProvider;
    this.followMsgDaoProvider = followMsgDaoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConversationListViewModel get() {
    // The argument order is fixed by newInstance and the constructor: saved state, scope, DAO,
    // repository.
    return newInstance(savedStateHandleProvider.get(), scopeProvider.get(), followMsgDaoProvider.get(), repositoryProvider.get());
  }

  public static ConversationListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CoroutineScope> scopeProvider,
      Provider<FollowMsgDao> followMsgDaoProvider,
      Provider<ConversationListRepository> repositoryProvider) {
    return new ConversationListViewModel_Factory(savedStateHandleProvider, scopeProvider, followMsgDaoProvider, repositoryProvider);
  }

  public static ConversationListViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider,
      javax.inject.Provider<FollowMsgDao> followMsgDaoProvider,
      javax.inject.Provider<ConversationListRepository> repositoryProvider) {
    // Each javax.inject provider is wrapped, so both overloads store the same Dagger provider
    // type.
    return new ConversationListViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(scopeProvider), Providers.asDaggerProvider(followMsgDaoProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static ConversationListViewModel newInstance(SavedStateHandle savedStateHandle,
      CoroutineScope scope, FollowMsgDao followMsgDao,
      ConversationListRepository repository) {
    return new ConversationListViewModel(savedStateHandle, scope, followMsgDao, repository);
  }
}
