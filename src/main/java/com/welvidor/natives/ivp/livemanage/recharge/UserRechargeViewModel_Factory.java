/*
 * Supplies UserRechargeViewModel instances through a stateless Dagger factory, and each get()
 * builds a fresh, argument-free view model.
 */
package com.welvidor.natives.ivp.livemanage.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRechargeViewModel_Factory implements Factory<UserRechargeViewModel> {
  @Override
  public UserRechargeViewModel get() {
    return newInstance();
  }

  public static UserRechargeViewModel_Factory create() {
    // Every caller shares the one factory held by InstanceHolder, which has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static UserRechargeViewModel newInstance() {
    return new UserRechargeViewModel();
  }

  public static final class InstanceHolder {
    public static final UserRechargeViewModel_Factory INSTANCE = new UserRechargeViewModel_Factory();
  }
}
