/*
 * Sets the single injected Gson field of TencentCaptchaDialogFragment. injectMembers takes one
 * value from the stored provider and passes it to the static injectGson, which writes the field
 * directly. create and createWithJavaxProvider build the injector from a Dagger or a javax
 * provider; the javax one is wrapped by Providers.asDaggerProvider.
 */
package com.welvidor.ivp.login;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TencentCaptchaDialogFragment_MembersInjector implements MembersInjector<TencentCaptchaDialogFragment> {
  public final Provider<Gson> gsonProvider;

  public TencentCaptchaDialogFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TencentCaptchaDialogFragment> create(
      Provider<Gson> gsonProvider) {
    return new TencentCaptchaDialogFragment_MembersInjector(gsonProvider);
  }

  public static MembersInjector<TencentCaptchaDialogFragment> createWithJavaxProvider(
      javax.inject.Provider<Gson> gsonProvider) {
    return new TencentCaptchaDialogFragment_MembersInjector(Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(TencentCaptchaDialogFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.ivp.login.TencentCaptchaDialogFragment.gson")
  public static void injectGson(TencentCaptchaDialogFragment instance, Gson gson) {
    // A plain assignment: a second call replaces the earlier Gson.
    instance.gson = gson;
  }
}
