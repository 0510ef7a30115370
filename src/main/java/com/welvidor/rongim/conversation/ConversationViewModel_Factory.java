/*
 * Builds ConversationViewModel instances for Dagger from six dependency providers. The component
 * calls one of the create overloads once and keeps the resulting factory. Each get() then pulls a
 * value from every provider in constructor order and passes them to newInstance, which calls the
 * constructor directly. The SharedPreferences dependency carries the DefaultPrefs qualifier
 * recorded in QualifierMetadata, so the component must supply the instance bound under that
 * qualifier rather than any unqualified SharedPreferences.
 */
package com.welvidor.rongim.conversation;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.welvidor.ivp.core.data.dao.BlacklistDao;
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository;
import com.welvidor.natives.ivp.relationship.BlacklistUseCase;
import com.welvidor.rongim.message.LocalSystemMessage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.welvidor.ivp.core.di.DefaultPrefs")
@DaggerGenerated
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * Providers are only read inside get(), never in the constructor, so no dependency is resolved
   * until a ViewModel is actually requested.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<BlacklistDao> blacklistDaoProvider;

  public final Provider<BlacklistUseCase> blacklistUseCaseProvider;

  /**
   * Supplies the SharedPreferences bound under the DefaultPrefs qualifier.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<IMUserRepository> imUserRepositoryProvider;

  public final Provider<LocalSystemMessage> localSystemMessageProvider;

  public ConversationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BlacklistDao> blacklistDaoProvider,
      Provider<BlacklistUseCase> blacklistUseCaseProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<IMUserRepository> imUserRepositoryProvider,
      Provider<LocalSystemMessage> localSystemMessageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.blacklistDaoProvider = blacklistDaoProvider;
    this.blacklistUseCaseProvider = blacklistUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.imUserRepositoryProvider = imUserRepositoryProvider;
    this.localSystemMessageProvider = localSystemMessageProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Calls get() on all six providers each time, so an unscoped dependency is new for every
    // ViewModel while a scoped one is shared; the argument order must match newInstance's
    // parameter list.
    return newInstance(savedStateHandleProvider.get(), blacklistDaoProvider.get(), blacklistUseCaseProvider.get(), preferencesProvider.get(), imUserRepositoryProvider.get(), localSystemMessageProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BlacklistDao> blacklistDaoProvider,
      Provider<BlacklistUseCase> blacklistUseCaseProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<IMUserRepository> imUserRepositoryProvider,
      Provider<LocalSystemMessage> localSystemMessageProvider) {
    return new ConversationViewModel_Factory(savedStateHandleProvider, blacklistDaoProvider, blacklistUseCaseProvider, preferencesProvider, imUserRepositoryProvider, localSystemMessageProvider);
  }

  /**
   * Overload for javax.inject providers: each one is wrapped by Providers.asDaggerProvider, so
   * both create paths end with the same field types.
   */
  public static ConversationViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<BlacklistDao> blacklistDaoProvider,
      javax.inject.Provider<BlacklistUseCase> blacklistUseCaseProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<IMUserRepository> imUserRepositoryProvider,
      javax.inject.Provider<LocalSystemMessage> localSystemMessageProvider) {
    return new ConversationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(blacklistDaoProvider), Providers.asDaggerProvider(blacklistUseCaseProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(imUserRepositoryProvider), Providers.asDaggerProvider(localSystemMessageProvider));
  }

  /**
   * Plain constructor call kept apart from get(), so a caller that already holds all six values
   * can build the ViewModel without going through providers.
   */
  public static ConversationViewModel newInstance(SavedStateHandle savedStateHandle,
      BlacklistDao blacklistDao, BlacklistUseCase blacklistUseCase,
      SharedPreferences preferences, IMUserRepository imUserRepository,
      LocalSystemMessage localSystemMessage) {
    return new ConversationViewModel(savedStateHandle, blacklistDao, blacklistUseCase, preferences, imUserRepository, localSystemMessage);
  }
}
