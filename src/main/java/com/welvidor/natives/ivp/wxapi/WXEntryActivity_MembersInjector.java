/*
 * Fills the payStatusManager field of a WXEntryActivity with a RechargeResultHandler. The provider
 * is fixed at construction; injectMembers fetches one value from it per call and writes it through
 * the static injectPayStatusManager, which can also be called directly with a value.
 */
package com.welvidor.natives.ivp.wxapi;

import app.recharge.RechargeResultHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  public final Provider<RechargeResultHandler> payStatusManagerProvider;

  public WXEntryActivity_MembersInjector(Provider<RechargeResultHandler> payStatusManagerProvider) {
    this.payStatusManagerProvider = payStatusManagerProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<RechargeResultHandler> payStatusManagerProvider) {
    return new WXEntryActivity_MembersInjector(payStatusManagerProvider);
  }

  public static MembersInjector<WXEntryActivity> createFromJavaxProvider(
      javax.inject.Provider<RechargeResultHandler> payStatusManagerProvider) {
    return new WXEntryActivity_MembersInjector(Providers.asDaggerProvider(payStatusManagerProvider));
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // A fresh provider lookup happens on every injection, so whether instances share one handler
    // depends on that provider's binding.
    injectPayStatusManager(instance, payStatusManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.wxapi.WXEntryActivity.payStatusManager")
  public static void injectPayStatusManager(WXEntryActivity instance,
      RechargeResultHandler payStatusManager) {
    // This is a direct field write, so the field must be visible from this package; it replaces
    // any earlier value.
    instance.payStatusManager = payStatusManager;
  }
}
