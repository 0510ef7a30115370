/*
 * Hilt entry point installed in the activity component; calling inject on that component fills the
 * @Inject members of the given IvpSetPasswordActivity.
 */
package com.welvidor.natives.ivp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpSetPasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IvpSetPasswordActivity_GeneratedInjector {
  void inject(IvpSetPasswordActivity ivpSetPasswordActivity);
}
