package com.welvidor.natives.ivp.util;

import android.content.Context;

import com.welvidor.rongim.message.RongMessageHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() builds a new PrivacySdkInitializer from the current Context and RongMessageHandler
 * providers. No scope is declared.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PrivacySdkInitializer_Factory implements Factory<PrivacySdkInitializer> {
  public final Provider<Context> applicationContextProvider;

  public final Provider<RongMessageHandler> rongMessageHandlerProvider;

  public PrivacySdkInitializer_Factory(Provider<Context> applicationContextProvider,
      Provider<RongMessageHandler> rongMessageHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.rongMessageHandlerProvider = rongMessageHandlerProvider;
  }

  @Override
  public PrivacySdkInitializer get() {
    return newInstance(applicationContextProvider.get(), rongMessageHandlerProvider.get());
  }

  public static PrivacySdkInitializer_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<RongMessageHandler> rongMessageHandlerProvider) {
    return new PrivacySdkInitializer_Factory(applicationContextProvider, rongMessageHandlerProvider);
  }

  /**
   * Adapts both javax.inject providers to the provider type this factory stores.
   */
  public static PrivacySdkInitializer_Factory createFromJavaxProviders(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<RongMessageHandler> rongMessageHandlerProvider) {
    return new PrivacySdkInitializer_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(rongMessageHandlerProvider));
  }

  /**
   * Builds from values that are already resolved, without touching any provider.
   */
  public static PrivacySdkInitializer newInstance(Context applicationContext,
      RongMessageHandler rongMessageHandler) {
    return new PrivacySdkInitializer(applicationContext, rongMessageHandler);
  }
}
