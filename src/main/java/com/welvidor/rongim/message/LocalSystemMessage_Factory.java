/*
 * Creates LocalSystemMessage objects, which take no dependencies, so one shared factory is enough.
 */
package com.welvidor.rongim.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalSystemMessage_Factory implements Provider {
  @Override
  public LocalSystemMessage get() {
    // A new LocalSystemMessage is built on every call; only the factory is shared.
    return newInstance();
  }

  public static LocalSystemMessage_Factory create() {
    // The holder's instance is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static LocalSystemMessage newInstance() {
    return new LocalSystemMessage();
  }

  public static final class InstanceHolder {
    static final LocalSystemMessage_Factory INSTANCE = new LocalSystemMessage_Factory();

    private InstanceHolder() {
    }
  }
}
