package com.welvidor.natives.ivp.mainpage.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the Hilt activity component injects {@link SearchActivity}.
 */
@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields and methods from the activity component.
   */
  void inject(SearchActivity searchActivity);
}
