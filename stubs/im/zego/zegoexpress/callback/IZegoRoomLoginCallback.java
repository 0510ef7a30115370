// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.callback.IZegoRoomLoginCallback.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
