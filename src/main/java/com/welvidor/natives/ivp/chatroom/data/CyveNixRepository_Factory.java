/*
 * Dagger factory for CyveNixRepository. create returns one shared factory, while get and
 * newInstance build a new repository on every call; keeping a single repository is left to the
 * Singleton-scoped component.
 */
package com.welvidor.natives.ivp.chatroom.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CyveNixRepository_Factory implements Factory<CyveNixRepository> {
  @Override
  public CyveNixRepository get() {
    return newInstance();
  }

  public static CyveNixRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CyveNixRepository newInstance() {
    return new CyveNixRepository();
  }

  /**
   * The holder class is initialized only on the first create call, so the JVM builds the factory
   * instance exactly once and thread-safely.
   */
  public static final class InstanceHolder {
    public static final CyveNixRepository_Factory INSTANCE = new CyveNixRepository_Factory();
  }
}
