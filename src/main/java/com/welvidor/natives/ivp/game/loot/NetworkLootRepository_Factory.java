/*
 * Creates NetworkLootRepository instances for Dagger. The repository's constructor takes no
 * arguments, so the factory keeps no state and create() returns one shared factory, while each
 * get() still builds a new repository through newInstance.
 */
package com.welvidor.natives.ivp.game.loot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkLootRepository_Factory implements Factory<NetworkLootRepository> {
  @Override
  public NetworkLootRepository get() {
    return newInstance();
  }

  public static NetworkLootRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkLootRepository newInstance() {
    return new NetworkLootRepository();
  }

  // The holder class builds the shared factory only when create() first touches it.
  public static final class InstanceHolder {
    public static final NetworkLootRepository_Factory INSTANCE = new NetworkLootRepository_Factory();
  }
}
