/*
 * Supplies PrivacySdkInitializer objects to the dependency graph from three providers: the
 * application Context, a RongMessageHandler and a RongConnectionManager. The providers are fixed
 * when the factory is made through the constructor, create or createFromJavaxProviders, and get()
 * pulls one value from each before handing them to newInstance. newInstance calls the constructor
 * directly, so it can build an initializer from values already in hand without any providers.
 */
package com.welvidor.natives.ivp.util;

import android.content.Context;

import com.welvidor.rongim.config.RongConnectionManager;
import com.welvidor.rongim.message.RongMessageHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() builds a new PrivacySdkInitializer from the current Context, RongMessageHandler and
 * RongConnectionManager providers. No scope is declared.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PrivacySdkInitializer_Factory implements Factory<PrivacySdkInitializer> {
  /**
   * Per the class QualifierMetadata, this Context is the one bound under the ApplicationContext
   * qualifier.
   */
  public final Provider<Context> applicationContextProvider;

  public final Provider<RongMessageHandler> rongMessageHandlerProvider;

  public final Provider<RongConnectionManager> rongIMGlobalManagerProvider;

  public PrivacySdkInitializer_Factory(Provider<Context> applicationContextProvider,
      Provider<RongMessageHandler> rongMessageHandlerProvider,
      Provider<RongConnectionManager> rongIMGlobalManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.rongMessageHandlerProvider = rongMessageHandlerProvider;
    this.rongIMGlobalManagerProvider = rongIMGlobalManagerProvider;
  }

  @Override
  public PrivacySdkInitializer get() {
    // The providers are asked in constructor argument order, context first, so any side effects of
    // obtaining them happen in that order on each call.
    return newInstance(applicationContextProvider.get(), rongMessageHandlerProvider.get(), rongIMGlobalManagerProvider.get());
  }

  public static PrivacySdkInitializer_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<RongMessageHandler> rongMessageHandlerProvider,
      Provider<RongConnectionManager> rongIMGlobalManagerProvider) {
    // Stores the three providers as given; none is called until get().
    return new PrivacySdkInitializer_Factory(applicationContextProvider, rongMessageHandlerProvider, rongIMGlobalManagerProvider);
  }

  /**
   * Adapts the javax.inject providers to the provider type this factory stores.
   */
  public static PrivacySdkInitializer_Factory createFromJavaxProviders(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<RongMessageHandler> rongMessageHandlerProvider,
      javax.inject.Provider<RongConnectionManager> rongIMGlobalManagerProvider) {
    return new PrivacySdkInitializer_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(rongMessageHandlerProvider), Providers.asDaggerProvider(rongIMGlobalManagerProvider));
  }

  public static PrivacySdkInitializer newInstance(Context applicationContext,
      RongMessageHandler rongMessageHandler, RongConnectionManager rongIMGlobalManager) {
    return new PrivacySdkInitializer(applicationContext, rongMessageHandler, rongIMGlobalManager);
  }
}
