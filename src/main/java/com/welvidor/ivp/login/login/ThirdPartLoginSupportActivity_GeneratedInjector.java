/*
 * Entry point that Hilt installs in the activity component; the Hilt base activity casts its
 * generated component to this interface and calls inject to fill the activity's fields.
 */
package com.welvidor.ivp.login.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = ThirdPartLoginSupportActivity.class
)
public interface ThirdPartLoginSupportActivity_GeneratedInjector {
    void inject(ThirdPartLoginSupportActivity thirdPartLoginSupportActivity);
}
