/*
 * Entry point installed in the activity component. Its one method injects members into the
 * DalvoTecActivity it is given, using bindings visible from that component.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DalvoTecActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DalvoTecActivity_GeneratedInjector {
  void injectDalvoTecActivity(DalvoTecActivity dalvoTecActivity);
}
