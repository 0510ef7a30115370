/*
 * Supplies new RenteTroMessageRepo objects to Dagger. get and newInstance each call the
 * no-argument constructor, while create hands out one shared, stateless factory.
 */
package com.welvidor.natives.ivp.post.reward.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenteTroMessageRepo_Factory implements Factory<RenteTroMessageRepo> {
  @Override
  public RenteTroMessageRepo get() {
    return newInstance();
  }

  public static RenteTroMessageRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenteTroMessageRepo newInstance() {
    return new RenteTroMessageRepo();
  }

  /**
   * The JVM builds INSTANCE when this holder is first used, so there is one factory and no
   * locking.
   */
  public static final class InstanceHolder {
    public static final RenteTroMessageRepo_Factory INSTANCE = new RenteTroMessageRepo_Factory();
  }
}
