/*
 * Hilt entry point installed in the activity component, through which a RoomLayoutInitActivity
 * instance has its injected fields filled by injectRoomLayoutInitActivity.
 */
package com.welvidor.natives.ivp.chatroom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoomLayoutInitActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RoomLayoutInitActivity_GeneratedInjector {
  void injectRoomLayoutInitActivity(RoomLayoutInitActivity roomLayoutInitActivity);
}
