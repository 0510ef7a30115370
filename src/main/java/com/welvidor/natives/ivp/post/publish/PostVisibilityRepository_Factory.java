/*
 * Builds PostVisibilityRepository with its no-argument constructor and exposes the factory as one
 * shared instance. The singleton scope metadata lets the owning component keep a single
 * repository. Any caching happens in that component, since get itself constructs a new object
 * every time.
 */
package com.welvidor.natives.ivp.post.publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PostVisibilityRepository_Factory implements Factory<PostVisibilityRepository> {
  @Override
  public PostVisibilityRepository get() {
    return newInstance();
  }

  public static PostVisibilityRepository_Factory create() {
    // Returns the same instance on every call; the holder defers creating it until create first
    // runs.
    return InstanceHolder.INSTANCE;
  }

  public static PostVisibilityRepository newInstance() {
    return new PostVisibilityRepository();
  }

  public static final class InstanceHolder {
    public static final PostVisibilityRepository_Factory INSTANCE = new PostVisibilityRepository_Factory();
  }
}
