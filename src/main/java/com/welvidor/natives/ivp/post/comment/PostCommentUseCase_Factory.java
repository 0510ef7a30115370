/*
 * Creates PostCommentUseCase through its no-argument constructor. With nothing to inject, create
 * always returns the one factory held in InstanceHolder, and get builds a new use case on every
 * call.
 */
package com.welvidor.natives.ivp.post.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PostCommentUseCase_Factory implements Factory<PostCommentUseCase> {
  @Override
  public PostCommentUseCase get() {
    return newInstance();
  }

  public static PostCommentUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostCommentUseCase newInstance() {
    return new PostCommentUseCase();
  }

  public static final class InstanceHolder {
    public static final PostCommentUseCase_Factory INSTANCE = new PostCommentUseCase_Factory();
  }
}
