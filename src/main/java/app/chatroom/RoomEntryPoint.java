/*
 * Empty Hilt entry point installed in the activity component and generated for
 * RoomLayoutInitActivity.
 */
package app.chatroom;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RoomEntryPoint {}
