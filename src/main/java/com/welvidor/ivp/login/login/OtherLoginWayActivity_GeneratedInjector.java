/*
 * Hilt entry point in the activity component; calling inject fills an existing
 * OtherLoginWayActivity's injected members from that component.
 */
package com.welvidor.ivp.login.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = OtherLoginWayActivity.class
)
public interface OtherLoginWayActivity_GeneratedInjector {
   void inject(OtherLoginWayActivity otherLoginWayActivity);
}
