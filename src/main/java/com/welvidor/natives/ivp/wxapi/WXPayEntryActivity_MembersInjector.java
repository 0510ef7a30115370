/*
 * Injects a RechargeResultHandler into the wxPayStatusManager field of a WXPayEntryActivity.
 * create and createFromJavaxProvider both just store one provider, the latter after adapting a
 * javax.inject provider; injectMembers then reads that provider once per call and delegates the
 * assignment to injectWxPayStatusManager.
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
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  public final Provider<RechargeResultHandler> wxPayStatusManagerProvider;

  public WXPayEntryActivity_MembersInjector(
      Provider<RechargeResultHandler> wxPayStatusManagerProvider) {
    this.wxPayStatusManagerProvider = wxPayStatusManagerProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<RechargeResultHandler> wxPayStatusManagerProvider) {
    return new WXPayEntryActivity_MembersInjector(wxPayStatusManagerProvider);
  }

  public static MembersInjector<WXPayEntryActivity> createFromJavaxProvider(
      javax.inject.Provider<RechargeResultHandler> wxPayStatusManagerProvider) {
    return new WXPayEntryActivity_MembersInjector(Providers.asDaggerProvider(wxPayStatusManagerProvider));
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // Calling injectMembers twice on the same activity asks the provider twice and overwrites the
    // field with the second result.
    injectWxPayStatusManager(instance, wxPayStatusManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field; the write below is a plain
   * assignment, so a null passed by the caller is stored as is.
   */
  @InjectedFieldSignature("com.welvidor.natives.ivp.wxapi.WXPayEntryActivity.wxPayStatusManager")
  public static void injectWxPayStatusManager(WXPayEntryActivity instance,
      RechargeResultHandler wxPayStatusManager) {
    instance.wxPayStatusManager = wxPayStatusManager;
  }
}
