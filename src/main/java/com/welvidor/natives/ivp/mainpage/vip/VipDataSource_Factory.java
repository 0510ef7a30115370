/*
 * Dagger factory for VipDataSource. Both get() and newInstance() build a new instance each call,
 * while create() returns one shared factory.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipDataSource_Factory implements Factory<VipDataSource> {
  @Override
  public VipDataSource get() {
    return newInstance();
  }

  public static VipDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VipDataSource newInstance() {
    return new VipDataSource();
  }

  /**
   * Holder class, so the shared factory is created when create() first touches INSTANCE.
   */
  public static final class InstanceHolder {
    public static final VipDataSource_Factory INSTANCE = new VipDataSource_Factory();
  }
}
