package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.chat2.ChatRoomCallback;
import app.live.ui.ChatUserProvider;
import com.permissionx.guolindev.PermissionX;
import com.welvidor.ivp.core.util.PermissionXExtKt;
import privatechat.VoiceInputListener;

/**
 * Exposes the activity as a chat user provider, a chat room callback and the voice input's
 * listener, keeping a strong reference to it.
 */
public final class RoomActivityListeners implements ChatUserProvider, ChatRoomCallback, VoiceInputListener {
    public final RoomLayoutInitActivity activity;

    public RoomActivityListeners(RoomLayoutInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public RoomLayoutInitActivity getProvideActivity() {
        return activity;
    }

    @Override
    public void onMessageSend(String text) {
        activity.sendBroadcast(text);
    }

    /** A recorded clip goes to the chosen user through the room's voice upload. */
    @Override
    public void onSendVoice(String path, long duration, int userId) {
        activity.uploadVoiceMessage(userId, path, duration);
    }

    @Override
    public void onRequestVoicePermission() {
        PermissionXExtKt.requestRecordAudioPermission(PermissionX.init(activity), activity);
    }

    /** The room's sound is paused while recording and resumed when it stops. */
    @Override
    public void onVoiceRecording() {
        activity.pauseAudio();
    }

    @Override
    public void onStopRecordingVoice() {
        activity.resumeAudio();
    }
}
