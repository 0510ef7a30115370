/*
 * Upload listener for a voice clip. On success it logs the result and posts an AudioUploadTask
 * with the stored code and expireTime to the activity's UI thread. On failure it posts
 * RoomActionRunnable kind 5, which calls uploadVoiceError. Progress is ignored.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.ui2.LogHolder;
import com.welvidor.ivp.core.cos.COSManager;

public final class ValueData implements COSManager.OnUploadListener {
    public final int kind; // instance field

    public ValueData(int i) {
        kind = i;
    }

    public ValueData(RoomLayoutInitActivity activity, int code, long expireTime) {
        kind = 0;
        value = activity;
        this.code = code;
        this.expireTime = expireTime;
    }

    /**
     * Only the activity constructor sets value, which both upload callbacks cast to
     * RoomLayoutInitActivity and use; this constructor and ValueData(int) leave it null.
     */
    public ValueData(int code, long expireTime) {
        kind = 1;
        this.code = code;
        this.expireTime = expireTime;
    }

    public int code;
    public long expireTime;
    public Object value;

    @Override
    public void onComplete(String result) {
        LogHolder.logInfo("upload audio success: " + result);
        RoomLayoutInitActivity activity = (RoomLayoutInitActivity) value;
        activity.runOnUiThread(new AudioUploadTask(code, expireTime, activity, result));
    }

    @Override
    public void onError() {
        RoomLayoutInitActivity activity = (RoomLayoutInitActivity) value;
        activity.runOnUiThread(new RoomActionRunnable(activity, 5));
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public String toString() {
        // Only kind 3 formats the fields, casting value to String, and only ValueData(int) can set
        // kind 3.
        switch (kind) {
            case 3:
                return "ValueData{value='" + ((String) value) + "'" + ", code=" + this.code + ", expired=" + this.expireTime + '}';
            default:
                return super.toString();
        }
    }
}
