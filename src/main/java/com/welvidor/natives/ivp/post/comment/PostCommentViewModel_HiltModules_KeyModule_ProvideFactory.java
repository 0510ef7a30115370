/*
 * Supplies the Boolean entry for PostCommentViewModel's key-set binding. get and provide both
 * delegate to KeyModule.provide, which always returns true. create hands back the single instance
 * from InstanceHolder, whose static field is initialised when that nested class is first used.
 */
package com.welvidor.natives.ivp.post.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostCommentViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final PostCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
