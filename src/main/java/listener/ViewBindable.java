package listener;

import com.welvidor.natives.ivp.chatroom.RoomData;

/** A chat-room screen whose room state its helpers read and write. */
public interface ViewBindable {
    RoomData getChatState();
}
