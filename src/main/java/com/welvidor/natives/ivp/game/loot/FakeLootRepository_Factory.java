/*
 * Creates FakeLootRepository instances for Dagger. The repository has no dependencies, so the
 * factory keeps no state and create() returns one shared factory, while each get() still builds a
 * new repository through newInstance.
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
public final class FakeLootRepository_Factory implements Factory<FakeLootRepository> {
  @Override
  public FakeLootRepository get() {
    return newInstance();
  }

  public static FakeLootRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeLootRepository newInstance() {
    return new FakeLootRepository();
  }

  // The holder class builds the shared factory only when create() first touches it.
  public static final class InstanceHolder {
    public static final FakeLootRepository_Factory INSTANCE = new FakeLootRepository_Factory();
  }
}
