package app.chatroom;

import android.media.AudioTrack;
import android.os.Handler;

import app.chatroom2.DelegatingAdapter;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import svga.entity.ResultCallback;

/**
 * 按模式转调房间方法，或释放 AudioTrack 并通知监听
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
        // Mode 0 casts the four arguments in order for playSvga. Any other mode expects a track,
        // an adapter holder, a handler and a callback.
        switch (mode) {
            case 0:
                RoomLayoutInitActivity.playSvga((RoomLayoutInitActivity)arg1, (String) arg2, (String) arg3, (ResultCallback) arg4);
                break;

            default:
                AudioTrack track = (AudioTrack) arg1;
                DelegatingAdapter adapterHolder = (DelegatingAdapter) arg2;
                Handler handler = (Handler) arg3;
                r5.i_2 releaseCallback = (r5.i_2) arg4;

                // The finally block runs even if flush or release throws, so the notification and
                // the count decrement always happen.
                try {
                    track.flush();
                    track.release();
                } finally {
                    if (adapterHolder != null) {
                        // The post is skipped when the handler's looper thread has died.
                        if (handler.getLooper().getThread().isAlive()) {
                            handler.post(new io.rong.push.b_2(22, adapterHolder, releaseCallback));
                        }
                    }

                    // The decrement and the reset share one lock. Only the holder that brings q0
                    // to zero shuts down p0 and clears it.
                    synchronized (r5.z_2.o0) {
                        int refCount = --r5.z_2.q0;
                        if (refCount == 0) {
                            r5.z_2.p0.shutdown();
                            r5.z_2.p0 = null;
                        }
                    }
                }
        }
    }
}
