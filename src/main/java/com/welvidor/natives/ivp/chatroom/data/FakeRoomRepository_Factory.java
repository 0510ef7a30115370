/*
 * Dagger factory for the dependency-free FakeRoomRepository. create hands out one shared factory
 * from InstanceHolder, and because no scope is declared, each get builds a fresh repository.
 */
package com.welvidor.natives.ivp.chatroom.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FakeRoomRepository_Factory implements Factory<FakeRoomRepository> {
  @Override
  public FakeRoomRepository get() {
    return newInstance();
  }

  public static FakeRoomRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeRoomRepository newInstance() {
    return new FakeRoomRepository();
  }

  public static final class InstanceHolder {
    public static final FakeRoomRepository_Factory INSTANCE = new FakeRoomRepository_Factory();
  }
}
