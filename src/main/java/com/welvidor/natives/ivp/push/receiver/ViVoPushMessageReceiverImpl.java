package com.welvidor.natives.ivp.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.welvidor.natives.ivp.push.Push;
import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.platform.vivo.VivoPushMessageReceiver;

/**
 * Vivo push receiver that adds click handling for one skip type and otherwise keeps the base
 * receiver's behaviour.
 */
public class ViVoPushMessageReceiverImpl extends VivoPushMessageReceiver {
    public static final String TAG = "VivoPushReceiverImpl";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        final String custom = msg.getSkipContent();
        final int type = msg.getSkipType();
        Log.d(TAG, "==> Msg Clicked with: skipType=" + type + "|skipContent=" + custom);

        // Only skip type 3 is handled here: its skip content is parsed as a URI and opened with
        // ACTION_VIEW.
        if (type == 3) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(custom));
            // The receiver's context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // The superclass runs for every click, including the type 3 click that was already opened
        // above.
        super.onNotificationMessageClicked(context, msg);
    }

    @Override
    public void onReceiveRegId(Context context, String param) {
        // The boolean result is used only in the log line; the superclass is called whether or not
        // registration succeeded.
        final boolean result = Push.getInstance().setRegister(param);

        Log.d(TAG, "==> onReceiveRegId regId = " + param + (result ? ": sucess" : ": failed"));
        super.onReceiveRegId(context, param);
    }
}
