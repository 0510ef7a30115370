/*
 * Declares a Hilt entry point in the activity component whose inject method fills in the injected
 * members of an X5WebViewActivity.
 */
package com.welvidor.natives.ivp.common.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = X5WebViewActivity.class
)
public interface X5WebViewActivity_GeneratedInjector {
  void inject(X5WebViewActivity x5WebViewActivity);
}
