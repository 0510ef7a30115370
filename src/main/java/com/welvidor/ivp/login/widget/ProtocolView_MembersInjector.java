/*
 * Sets the privacyStatusManager field of a ProtocolView. injectMembers asks the held provider for
 * a PrivacyStatusManager and passes it to the static injectPrivacyStatusManager, which writes the
 * field directly. The two factory methods differ only in the provider type they accept. The javax
 * one is wrapped with Providers.asDaggerProvider so both reach the same constructor.
 */
package com.welvidor.ivp.login.widget;

import com.welvidor.ivp.login.util.PrivacyStatusManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProtocolView_MembersInjector implements MembersInjector<ProtocolView> {
  public final Provider<PrivacyStatusManager> privacyStatusManagerProvider;

  public ProtocolView_MembersInjector(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    this.privacyStatusManagerProvider = privacyStatusManagerProvider;
  }

  public static MembersInjector<ProtocolView> create(
      Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    return new ProtocolView_MembersInjector(privacyStatusManagerProvider);
  }

  public static MembersInjector<ProtocolView> createWithJavaxProvider(
      javax.inject.Provider<PrivacyStatusManager> privacyStatusManagerProvider) {
    return new ProtocolView_MembersInjector(Providers.asDaggerProvider(privacyStatusManagerProvider));
  }

  @Override
  public void injectMembers(ProtocolView instance) {
    // The provider is queried on every call, so injecting two views calls get() twice; whether
    // they receive the same object depends on the binding's scope.
    injectPrivacyStatusManager(instance, privacyStatusManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.ivp.login.widget.ProtocolView.privacyStatusManager")
  public static void injectPrivacyStatusManager(ProtocolView instance,
      PrivacyStatusManager privacyStatusManager) {
    // Assigning the field directly from another class needs the field to be non-private and
    // visible from this package.
    instance.privacyStatusManager = privacyStatusManager;
  }
}
