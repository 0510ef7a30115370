/*
 * Stateless factory for NetSplashDataSource. get() and newInstance call the no-argument
 * constructor, so each call yields a new object.
 */
package com.welvidor.natives.ivp.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetSplashDataSource_Factory implements Factory<NetSplashDataSource> {
  @Override
  public NetSplashDataSource get() {
    return newInstance();
  }

  public static NetSplashDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetSplashDataSource newInstance() {
    return new NetSplashDataSource();
  }

  /**
   * Holds the one shared factory, created on first access through create().
   */
  public static final class InstanceHolder {
    public static final NetSplashDataSource_Factory INSTANCE = new NetSplashDataSource_Factory();
  }
}
