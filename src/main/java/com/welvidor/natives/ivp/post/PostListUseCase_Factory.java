/*
 * Dagger factory for PostListUseCase, which takes no dependencies. create returns one shared
 * factory that InstanceHolder builds when that holder class first loads, and each get builds a new
 * use case.
 */
package com.welvidor.natives.ivp.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostListUseCase_Factory implements Factory<PostListUseCase> {
  @Override
  public PostListUseCase get() {
    return newInstance();
  }

  public static PostListUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostListUseCase newInstance() {
    return new PostListUseCase();
  }

  public static final class InstanceHolder {
    public static final PostListUseCase_Factory INSTANCE = new PostListUseCase_Factory();
  }
}
