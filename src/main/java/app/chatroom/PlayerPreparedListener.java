/*
 * Stateless listener that hands each prepared MediaPlayer to the room's onSvgaAudioPrepared,
 * keeping no reference to an activity.
 */
package app.chatroom;

import android.media.MediaPlayer;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public PlayerPreparedListener() {
    }

    @Override
    public void onPrepared(MediaPlayer it) {
        RoomLayoutInitActivity.onSvgaAudioPrepared(it);
    }
}
