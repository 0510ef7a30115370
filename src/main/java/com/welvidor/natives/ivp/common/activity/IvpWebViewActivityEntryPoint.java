/*
 * Empty entry point installed in the activity component for IvpWebViewActivity; inject casts the
 * generated component to this type.
 */
package com.welvidor.natives.ivp.common.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = IvpWebViewActivity.class)
public interface IvpWebViewActivityEntryPoint {
}
