/*
 * Dagger factory for FocusViewModel, which has no dependencies. create hands out one shared
 * factory instance, while get and newInstance each build a new view model.
 */
package com.welvidor.natives.ivp.mainpage.live;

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
    "KotlinInternalInJava"
})
public final class FocusViewModel_Factory implements Factory<FocusViewModel> {
  @Override
  public FocusViewModel get() {
    return newInstance();
  }

  public static FocusViewModel_Factory create() {
    // Java initialises InstanceHolder on first access, so the shared factory exists only after
    // create is first called; it has no state, so all callers can share it.
    return InstanceHolder.INSTANCE;
  }

  public static FocusViewModel newInstance() {
    return new FocusViewModel();
  }

  public static final class InstanceHolder {
    public static final FocusViewModel_Factory INSTANCE = new FocusViewModel_Factory();
  }
}
