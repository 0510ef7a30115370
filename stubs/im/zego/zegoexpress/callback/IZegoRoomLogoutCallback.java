// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.callback.IZegoRoomLogoutCallback.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLogoutCallback {
    void onRoomLogoutResult(int errorCode, JSONObject extendedData);
}
