/*
 * Runnable that sends a finished voice upload through the room's view model, passing count, the
 * uploaded URL and the duration narrowed to int. ValueData.onComplete builds it with its code and
 * expireTime, so those become count and duration.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.chatroom3.LiveRoomViewModel;

public final class AudioUploadTask implements Runnable {
    public final RoomLayoutInitActivity activity; // instance field
    public final int count; // instance field
    public final String uploadedUrl; // instance field
    public final long duration; // instance field

    public AudioUploadTask(int count, long duration, RoomLayoutInitActivity roomLayoutInitActivity, String uploadedUrl) {
        this.activity = roomLayoutInitActivity;
        this.count = count;
        this.uploadedUrl = uploadedUrl;
        this.duration = duration;
    }

    @Override
    public final void run() {
        LiveRoomViewModel viewModel = activity.getMRoomViewModel();
        // The cast keeps only the low 32 bits of the long, so a value of 2^31 or more wraps to a
        // wrong or negative int.
        int durationValue = (int) duration;
        viewModel.getClass();
        viewModel.sendVoiceMessage(count, uploadedUrl, durationValue);
    }
}
