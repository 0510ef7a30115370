/*
 * Entry point installed in ActivityComponent; injectWelnoVoActivity fills the injected members of
 * the given WelnoVoActivity from that activity's component.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelnoVoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelnoVoActivity_GeneratedInjector {
  void injectWelnoVoActivity(WelnoVoActivity welnoVoActivity);
}
