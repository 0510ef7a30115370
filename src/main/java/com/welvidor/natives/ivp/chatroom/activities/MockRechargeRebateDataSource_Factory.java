/*
 * Dagger factory for the mock data source: a single shared factory object is used, but get()
 * builds a new data source on every call because no scope is declared.
 */
package com.welvidor.natives.ivp.chatroom.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockRechargeRebateDataSource_Factory implements Factory<MockRechargeRebateDataSource> {
  @Override
  public MockRechargeRebateDataSource get() {
    return newInstance();
  }

  public static MockRechargeRebateDataSource_Factory create() {
    // The holder class is initialised on first access through JVM class initialisation, so the
    // single instance is created only once and only when needed.
    return InstanceHolder.INSTANCE;
  }

  public static MockRechargeRebateDataSource newInstance() {
    return new MockRechargeRebateDataSource();
  }

  public static final class InstanceHolder {
    public static final MockRechargeRebateDataSource_Factory INSTANCE = new MockRechargeRebateDataSource_Factory();
  }
}
