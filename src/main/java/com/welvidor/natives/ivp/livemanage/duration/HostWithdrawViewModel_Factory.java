/*
 * Supplies HostWithdrawViewModel to Dagger from a stateless factory: create() returns one shared
 * instance, and each get() builds a new view model through newInstance().
 */
package com.welvidor.natives.ivp.livemanage.duration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostWithdrawViewModel_Factory implements Factory<HostWithdrawViewModel> {
  @Override
  public HostWithdrawViewModel get() {
    return newInstance();
  }

  public static HostWithdrawViewModel_Factory create() {
    // The holder class loads only on first access, so the shared factory is built lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static HostWithdrawViewModel newInstance() {
    return new HostWithdrawViewModel();
  }

  public static final class InstanceHolder {
    public static final HostWithdrawViewModel_Factory INSTANCE = new HostWithdrawViewModel_Factory();
  }
}
