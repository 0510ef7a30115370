// Stand-in for Heytap (OPPO) push's com.heytap.msp.push.callback.ICallBackResultService.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId, String packageName, String callbackResult);

    void onUnRegister(int responseCode, String packageName, String callbackResult);

    void onSetPushTime(int responseCode, String callbackResult);

    void onGetPushStatus(int status, int errorCode);

    void onGetNotificationStatus(int status, int errorCode);

    void onError(int responseCode, String packageName, String content, String callbackResult);
}
