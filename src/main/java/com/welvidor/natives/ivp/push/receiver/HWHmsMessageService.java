/*
 * Huawei HMS push service built on Rong's HMS push service. A new token is stored in the Push
 * singleton, reported through updateRegisterIdByNet and followed by setZone before the base class
 * receives it. Incoming messages have their data and notification body logged and are then passed
 * to the base class.
 */
package com.welvidor.natives.ivp.push.receiver;

import android.util.Log;

import com.huawei.hms.push.RemoteMessage;
import com.welvidor.natives.ivp.push.Push;

import io.rong.push.platform.hms.HMSPushService;

public class HWHmsMessageService extends io.rong.push.platform.hms.HMSPushService {
	private static final String TAG = "HmsPushLog";
    @Override
    public void onMessageSent(String s) {

    }

    @Override
    public void onNewToken(String token) {
		Push.getInstance().setRegister(token);
		Push.getInstance().updateRegisterIdByNet(5);
    	Push.getInstance().setZone();

        super.onNewToken(token);
		Log.i(TAG, "receive token:" + token);
    }

    @Override
    public void onSendError(String s, Exception e) {

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().length() > 0) {
            Log.i(TAG, "Message data payload: " + remoteMessage.getData());

        }

        // The null check guards getBody(); a message without a notification part goes straight on
        // to the base class.
        if (remoteMessage.getNotification() != null) {
            Log.i(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        super.onMessageReceived(remoteMessage);
    }
}
