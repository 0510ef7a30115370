/*
 * Supplies WebAudienceListUseCase objects by calling the no-argument constructor, so each get()
 * returns a new object. create() returns a single shared factory instead.
 */
package com.welvidor.natives.ivp.common.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebAudienceListUseCase_Factory implements Factory<WebAudienceListUseCase> {
  @Override
  public WebAudienceListUseCase get() {
    return newInstance();
  }

  public static WebAudienceListUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebAudienceListUseCase newInstance() {
    return new WebAudienceListUseCase();
  }

  // The holder is loaded only on the first create() call, which builds the shared factory lazily
  // and exactly once.
  public static final class InstanceHolder {
    public static final WebAudienceListUseCase_Factory INSTANCE = new WebAudienceListUseCase_Factory();
  }
}
