/*
 * Hilt entry point with no methods, installed in SettingsComponentBase and tied to
 * ZegoLiveRoomActivity as its originating class, so it gives access to nothing.
 */
package chatroom.zegoevent;

import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SettingsComponentBase;

@InstallIn({SettingsComponentBase.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ZegoLiveRoomActivity.class)
public interface ZegoLiveRoomEntryPoint {
}
