/*
 * Hilt entry point installed in the activity component: the component implements
 * injectDecorationActivity and fills a DecorationActivity's injected members when the activity
 * calls it.
 */
package com.welvidor.natives.ivp.mainpage.decoration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DecorationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DecorationActivity_GeneratedInjector {
  void injectDecorationActivity(DecorationActivity decorationActivity);
}
