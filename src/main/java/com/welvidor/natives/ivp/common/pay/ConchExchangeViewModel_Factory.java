/*
 * Dagger factory for ConchExchangeViewModel, which has no dependencies.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConchExchangeViewModel_Factory implements Factory<ConchExchangeViewModel> {
  @Override
  public ConchExchangeViewModel get() {
    // Returns a new view model on every call, so nothing is shared between instances.
    return newInstance();
  }

  public static ConchExchangeViewModel_Factory create() {
    // Returns one shared factory, which the holder class creates on its first access.
    return InstanceHolder.INSTANCE;
  }

  public static ConchExchangeViewModel newInstance() {
    return new ConchExchangeViewModel();
  }

  public static final class InstanceHolder {
    public static final ConchExchangeViewModel_Factory INSTANCE = new ConchExchangeViewModel_Factory();
  }
}
