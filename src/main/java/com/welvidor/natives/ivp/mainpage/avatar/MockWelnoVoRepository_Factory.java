/*
 * Creates MockWelnoVoRepository instances for Dagger. create returns one shared factory held in
 * InstanceHolder, which is built when that class first loads. get and newInstance construct a new
 * repository on each call.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MockWelnoVoRepository_Factory implements Factory<MockWelnoVoRepository> {
  @Override
  public MockWelnoVoRepository get() {
    return newInstance();
  }

  public static MockWelnoVoRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockWelnoVoRepository newInstance() {
    return new MockWelnoVoRepository();
  }

  public static final class InstanceHolder {
    public static final MockWelnoVoRepository_Factory INSTANCE = new MockWelnoVoRepository_Factory();
  }
}
