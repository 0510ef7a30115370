/*
 * Declares the entry point through which Hilt's activity component injects dependencies into a
 * ZegoLiveRoomActivity, via its single inject method applied to a given instance.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ZegoLiveRoomActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ZegoLiveRoomActivity_GeneratedInjector {
  void inject(ZegoLiveRoomActivity zegoLiveRoomActivity);
}
