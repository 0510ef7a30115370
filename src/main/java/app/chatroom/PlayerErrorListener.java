/*
 * Stateless MediaPlayer error listener whose result is onSvgaAudioError's: true marks the error
 * handled, while false lets MediaPlayer also call its completion listener.
 */
package app.chatroom;

import android.media.MediaPlayer;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public PlayerErrorListener() {}

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return RoomLayoutInitActivity.onSvgaAudioError(mediaPlayer, what, extra);
    }
}
