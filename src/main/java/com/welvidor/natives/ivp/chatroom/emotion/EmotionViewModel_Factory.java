/*
 * Builds EmotionViewModel from a DataStore of EmotionHistoryPrefs supplied by a Dagger provider.
 * Each call to get asks the provider for the store and passes it to newInstance, so each call
 * returns a new view model. The two static create methods accept either a Dagger provider or a
 * javax.inject provider and end at the same constructor.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import androidx.datastore.core.DataStore;

import com.welvidor.natives.emotion.EmotionHistoryPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmotionViewModel_Factory implements Factory<EmotionViewModel> {
  public final Provider<DataStore<EmotionHistoryPrefs>> dataStoreProvider;

  public EmotionViewModel_Factory(
      Provider<DataStore<EmotionHistoryPrefs>> emotionDataStoreProvider) {
    this.dataStoreProvider = emotionDataStoreProvider;
  }

  @Override
  public EmotionViewModel get() {
    // The store is fetched at call time rather than at construction.
    return newInstance(dataStoreProvider.get());
  }

  public static EmotionViewModel_Factory create(
      Provider<DataStore<EmotionHistoryPrefs>> emotionDataStoreProvider) {
    return new EmotionViewModel_Factory(emotionDataStoreProvider);
  }

  public static EmotionViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<DataStore<EmotionHistoryPrefs>> emotionDataStoreProvider) {
    // Providers.asDaggerProvider adapts the javax provider so both creation paths share one field
    // type.
    return new EmotionViewModel_Factory(Providers.asDaggerProvider(emotionDataStoreProvider));
  }

  public static EmotionViewModel newInstance(DataStore<EmotionHistoryPrefs> dataStore) {
    return new EmotionViewModel(dataStore);
  }
}
