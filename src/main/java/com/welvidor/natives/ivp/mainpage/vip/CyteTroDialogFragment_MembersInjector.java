/*
 * Injects a VipDataSource into the vipDataSource field of CyteTroDialogFragment. The provider is
 * fixed at construction: create takes a Dagger provider as is, and createWithJavaxProvider wraps a
 * javax.inject provider through Providers.asDaggerProvider. Each injectMembers call pulls one
 * instance and hands it to the static injectVipDataSource.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CyteTroDialogFragment_MembersInjector implements MembersInjector<CyteTroDialogFragment> {
  public final Provider<VipDataSource> vipDataSourceProvider;

  public CyteTroDialogFragment_MembersInjector(Provider<VipDataSource> vipDataSourceProvider) {
    this.vipDataSourceProvider = vipDataSourceProvider;
  }

  public static MembersInjector<CyteTroDialogFragment> create(
      Provider<VipDataSource> vipDataSourceProvider) {
    return new CyteTroDialogFragment_MembersInjector(vipDataSourceProvider);
  }

  public static MembersInjector<CyteTroDialogFragment> createWithJavaxProvider(
      javax.inject.Provider<VipDataSource> vipDataSourceProvider) {
    return new CyteTroDialogFragment_MembersInjector(Providers.asDaggerProvider(vipDataSourceProvider));
  }

  @Override
  public void injectMembers(CyteTroDialogFragment instance) {
    // A new get() runs on every call, so whether fragments share one data source depends on the
    // provider's scoping.
    injectVipDataSource(instance, vipDataSourceProvider.get());
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.vip.CyteTroDialogFragment.vipDataSource")
  public static void injectVipDataSource(CyteTroDialogFragment instance,
      VipDataSource vipDataSource) {
    // Assigns the field directly from another class, so the field cannot be private, and it is
    // only set after the fragment has been constructed.
    instance.vipDataSource = vipDataSource;
  }
}
