/*
 * Dagger factory for LivePlayerConfig. get and newInstance each build a new config with its no-arg
 * constructor. create returns one shared factory, held in a nested holder class that the JVM loads
 * on first use.
 */
package com.welvidor.natives.ivp.chatroom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LivePlayerConfig_Factory implements Factory<LivePlayerConfig> {
  @Override
  public LivePlayerConfig get() {
    return newInstance();
  }

  public static LivePlayerConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LivePlayerConfig newInstance() {
    return new LivePlayerConfig();
  }

  public static final class InstanceHolder {
    public static final LivePlayerConfig_Factory INSTANCE = new LivePlayerConfig_Factory();
  }
}
