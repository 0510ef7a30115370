package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import svga.entity.ResultCallback;

/**
 * 按模式转调房间方法
 */
public final class AudioReleaseTask implements Runnable {

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int mode;

    public AudioReleaseTask(Object arg1, Object arg2, Object arg3, Object arg4, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // Mode 0 casts the four arguments in order for playSvga.
        switch (mode) {
            case 0:
                RoomLayoutInitActivity.playSvga((RoomLayoutInitActivity)arg1, (String) arg2, (String) arg3, (ResultCallback) arg4);
                break;

            default:
                // The other mode was media3's audio-track release (DefaultAudioSink), which media3
                // does itself.
                break;
        }
    }
}
