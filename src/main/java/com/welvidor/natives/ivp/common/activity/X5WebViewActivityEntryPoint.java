/*
 * Empty entry point installed in the activity component for X5WebViewActivity; inject casts the
 * generated component to this type.
 */
package com.welvidor.natives.ivp.common.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = X5WebViewActivity.class)
public interface X5WebViewActivityEntryPoint {
}
