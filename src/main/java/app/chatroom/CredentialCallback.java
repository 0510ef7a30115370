/*
 * Kotlin callback that, once a Credential arrives, uploads a recorded voice message through the
 * room activity, passing along the path, user id and duration captured at construction.
 */
package app.chatroom;

import com.welvidor.ivp.core.api.model.Credential;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class CredentialCallback implements kotlin.jvm.functions.Function1<Credential, kotlin.Unit> {
    public final RoomLayoutInitActivity activity;
    public final String path;
    public final long userId;
    public final int duration;

    /**
     * Parameter order differs from the upload call's order (activity, path, userId, duration), so
     * check positions when constructing one.
     */
    public CredentialCallback(int duration, long userId, RoomLayoutInitActivity activity, String path) {
        this.activity = activity;
        this.path = path;
        this.userId = userId;
        this.duration = duration;
    }

    @Override
    public final kotlin.Unit invoke(Credential credential) {
        int i = this.duration;
        RoomLayoutInitActivity.uploadVoiceMessage2(activity, path, userId, i, credential);
        return kotlin.Unit.INSTANCE;
    }
}
