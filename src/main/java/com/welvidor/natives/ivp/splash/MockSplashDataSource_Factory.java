/*
 * Stateless factory for MockSplashDataSource. get() and newInstance call the no-argument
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
public final class MockSplashDataSource_Factory implements Factory<MockSplashDataSource> {
  @Override
  public MockSplashDataSource get() {
    return newInstance();
  }

  public static MockSplashDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockSplashDataSource newInstance() {
    return new MockSplashDataSource();
  }

  /**
   * Holds the one shared factory, created on first access through create().
   */
  public static final class InstanceHolder {
    public static final MockSplashDataSource_Factory INSTANCE = new MockSplashDataSource_Factory();
  }
}
