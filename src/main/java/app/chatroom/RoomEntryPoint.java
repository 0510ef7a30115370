package app.chatroom;

/**
 * Hilt associates this entry point with RoomLayoutInitActivity; it declares no members.
 */
@dagger.hilt.InstallIn(dj.m_2.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RoomEntryPoint {}
