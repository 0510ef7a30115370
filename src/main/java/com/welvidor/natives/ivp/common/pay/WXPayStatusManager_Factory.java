/*
 * Creates WXPayStatusManager through its no-argument constructor, and get() and newInstance both
 * return a new object on each call. The Singleton scope is recorded only as metadata, and this
 * class caches no WXPayStatusManager itself. create always returns the single InstanceHolder
 * factory.
 */
package com.welvidor.natives.ivp.common.pay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WXPayStatusManager_Factory implements Factory<WXPayStatusManager> {
  @Override
  public WXPayStatusManager get() {
    return newInstance();
  }

  public static WXPayStatusManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WXPayStatusManager newInstance() {
    return new WXPayStatusManager();
  }

  public static final class InstanceHolder {
    public static final WXPayStatusManager_Factory INSTANCE = new WXPayStatusManager_Factory();
  }
}
